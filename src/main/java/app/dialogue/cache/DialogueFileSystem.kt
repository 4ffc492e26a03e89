package app.dialogue.cache

import java.io.IOException
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink

/** File system that creates the parent directories of a file before writing to it. */
class DialogueFileSystem(
  delegate: FileSystem,
) : ForwardingFileSystem(delegate) {

  @Throws(IOException::class)
  override fun sink(file: Path, mustCreate: Boolean): Sink {
    file.parent?.let(::createDirectories)
    
    return super.sink(file, mustCreate)
  }
}
