package app.dialogue.cache

import android.net.Uri
import app.util.executeNetworkRequest
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads dialogue audio and caches it on disk.
 */
class DialogueAudioFetcher(
  private val client: OkHttpClient,
  private val dialogueDiskCache: DiskCache,
) : AudioFetcher {

  /**
   * Downloads the audio if it is not cached yet.
   */
  override suspend fun download(url: String) {
    if (dialogueDiskCache.get(url) == null) {
      val request = Request.Builder().url(url).build()
      val response = client.executeNetworkRequest(request)
      dialogueDiskCache.put(url, response)
    }
  }

  /**
   * Returns the local file URL if the audio is already downloaded, otherwise returns the remote URL.
   */
  override fun getLocalUrl(url: String): String =
    dialogueDiskCache.get(url)
      ?.let { Uri.fromFile(it.toFile()) }
      ?.toString() ?: url
}
