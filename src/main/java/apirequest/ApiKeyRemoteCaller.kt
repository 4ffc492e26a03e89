package apirequest

import app.translation.TranslateApi

class ApiKeyRemoteCaller(private val client: TranslateApi) : RemoteCaller {
    override suspend fun sendRequest(
        text: String,
        sourceLang: String,
        targetLang: String
    ): Any? {
        // translate takes the target language before the source language.
        return client.translate("YOUR_API_KEY", text, targetLang, sourceLang)
    }
}
