package app.dialogue.cache

import okhttp3.Response
import okio.Path

interface DiskCache {

  /**
   * Caches the response for the given key, returning the path to the cached file.
   */
  fun put(key: String, response: Response): Path

  /**
   * Retrieves the cached Path for the given [key], or `null` if not available.
   */
  fun get(key: String): Path?
}
