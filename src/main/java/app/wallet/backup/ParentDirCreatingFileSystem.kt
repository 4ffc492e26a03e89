package app.wallet.backup

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink

class ParentDirCreatingFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {
    // Missing parent directories are created before the file is opened for writing
    override fun sink(file: Path, mustCreate: Boolean): Sink {
        // A root path has no parent, so nothing is created for it.
        file.parent?.let { createDirectories(it) }
        return super.sink(file, mustCreate)
    }
}
