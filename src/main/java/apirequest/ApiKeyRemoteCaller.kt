package apirequest

import app.translation.TranslateApi

class ApiKeyRemoteCaller(private val client: TranslateApi) : RemoteCaller {
    override suspend fun sendRequest(
        text: String,
        sourceLang: String,
        targetLang: String
    ): Any? {
        // The arguments go in the order key, text, source language, target language.
        return client.translate("YOUR_API_KEY", text, sourceLang, targetLang)
    }
}
