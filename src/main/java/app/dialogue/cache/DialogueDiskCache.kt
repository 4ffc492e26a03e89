package app.dialogue.cache

import android.content.Context
import app.util.cacheDirectory
import okhttp3.Response
import okhttp3.internal.closeQuietly
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer
import okio.use

/**
 * Disk based cache that caches the dialogue assets.
 */
class DialogueDiskCache(
  private val context: Context,
) : DiskCache {

  private val systemFileSystem: FileSystem by lazy { FileSystem.SYSTEM }

  private val cacheDir: Path by lazy {
    context.cacheDirectory.resolve("dialogue").toOkioPath()
  }

  private val fileSystem: DialogueFileSystem by lazy { DialogueFileSystem(systemFileSystem) }

  /**
   * Caches the response for the given key in disk, replacing any file already cached for it.
   *
   * @return [Path] the cached file.
   */
  @Synchronized
  override fun put(key: String, response: Response): Path {
    val urlMd5 = key.encodeUtf8().sha256().hex()
    val stagingPath = cacheDir.resolve("$urlMd5.tmp")
    val finalPath = cacheDir.resolve(urlMd5)

    try {
      if (response.code != 304) {
        // Remove the cached data if it already exists.
        if (fileSystem.exists(stagingPath)) {
          fileSystem.delete(stagingPath)
        }
        if (fileSystem.exists(finalPath)) {
          fileSystem.delete(finalPath)
        }

        fileSystem.sink(stagingPath, mustCreate = true).buffer().use { sink ->
          response.body!!.source().readAll(sink)
        }
      }
    } finally {
      response.closeQuietly()
    }

    // Move the staging file to the final path.
    fileSystem.atomicMove(stagingPath, finalPath)
    fileSystem.delete(stagingPath)

    return finalPath
  }

  /**
   * Retrieves a file in the cache for the given key.
   *
   * @return the cached file or `null` if no cached item for the given key can be found.
   */
  @Synchronized
  override fun get(key: String): Path? {
    val urlMd5 = key.encodeUtf8().sha256().hex()
    val path = cacheDir.resolve(urlMd5)

    return if (fileSystem.exists(path)) path else null
  }
}
