/*
 * Retrofit declaration of one POST call to the Google Cloud Translation v2 endpoint, sending the
 * key, text and target and source language codes as query parameters.
 */
package app.translation

import com.example.englishapp.feature.translate.data.model.TranslateResponse

import retrofit2.http.POST
import retrofit2.http.Query

interface TranslateApi {

    @POST("https://translation.googleapis.com/language/translate/v2")
    suspend fun translate(
        @Query("key") key: String,
        @Query("q") text: String,
        @Query("target") toLang: String,
        @Query("source") fromLang: String
    ): TranslateResponse
}
