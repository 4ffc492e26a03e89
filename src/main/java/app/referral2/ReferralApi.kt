/*
 * Declares Retrofit endpoints for reading referral data and activating a referral code. Retrofit
 * generates the implementation, and each suspend call returns the parsed body or throws on an HTTP
 * error.
 */
package app.referral2

import app.network.interceptor.EncryptedRequest
import com.example.englishapp.feature.referral.data.model.request.ActivateCodeBody
import com.example.englishapp.feature.referral.data.model.response.ActivateCodeResponse
import com.example.englishapp.feature.referral.data.model.response.ReferralResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReferralApi {

    // region Public

    @EncryptedRequest
    @GET("/api/1.0/wb2/referrals/get")
    suspend fun fetchReferral(): ReferralResponse

    /**
     * Sends the body as the request payload. Like the fetch, it carries the EncryptedRequest
     * marker.
     */
    @EncryptedRequest
    @POST("/api/1.0/wb2/referrals/activate")
    suspend fun activateCode(
        @Body body: ActivateCodeBody
    ): ActivateCodeResponse

    // endregion Public
}
