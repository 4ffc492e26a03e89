package translation

import com.example.englishapp.feature.translate.data.model.TranslateResponse

interface TranslateRepository {
    /** Translates [text] from [fromLang] into [toLang]. */
    suspend fun translate(text: String, toLang: String, fromLang: String): TranslateResponse
}
