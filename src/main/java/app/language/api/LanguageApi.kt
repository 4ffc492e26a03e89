/*
 * Retrofit interface fetching the language list by GET, with the request marked by
 * EncryptedRequest.
 */
package app.language.api

import app.network.interceptor.EncryptedRequest
import com.example.englishapp.feature.profile.data.model.response.LanguageModel
import retrofit2.http.GET

interface LanguageApi {
    @GET("/lms/wb2/languages")
    @EncryptedRequest
    suspend fun getLanguages(): List<LanguageModel>
}
