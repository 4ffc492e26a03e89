/*
 * Sends text for translation from a source to a target language.
 */
package apirequest

interface RemoteCaller {
    suspend fun sendRequest(
        text: String,
        sourceLang: String,
        targetLang: String
    ): Any?
}
