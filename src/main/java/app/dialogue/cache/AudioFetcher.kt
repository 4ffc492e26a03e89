/*
 * Declares a suspending download keyed by URL, plus a non-suspending lookup mapping that URL to a
 * string.
 */
package app.dialogue.cache

interface AudioFetcher {

  suspend fun download(url: String)

  fun getLocalUrl(url: String): String
}
