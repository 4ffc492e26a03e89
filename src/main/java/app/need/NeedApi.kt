/*
 * Declares a suspending Retrofit GET, marked EncryptedRequest, that returns a nullable NeedModel.
 */
package app.need

import app.network.interceptor.EncryptedRequest
import com.example.englishapp.feature.security.data.response.NeedModel
import retrofit2.http.GET

interface NeedApi{
    @GET("/api/1.0/wb2/trainings/need")
    @EncryptedRequest()
    suspend fun getNeed(): NeedModel?
}
