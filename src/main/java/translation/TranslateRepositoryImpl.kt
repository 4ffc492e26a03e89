/*
 * Answers translation requests through the shared RemoteCaller.
 */
package translation

import apirequest.RemoteCaller
import com.example.englishapp.feature.translate.data.model.TranslateResponse

class TranslateRepositoryImpl(private val remoteCaller: RemoteCaller) : TranslateRepository {
    /**
     * RemoteCaller takes fromLang before toLang; a reply that is not a TranslateResponse throws
     * ClassCastException.
     */
    override suspend fun translate(text: String, toLang: String, fromLang: String): TranslateResponse =
        remoteCaller.sendRequest(text, fromLang, toLang) as TranslateResponse
}
