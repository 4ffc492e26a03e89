/*
 * Retrofit endpoints for claims: a suspend GET returns the list of claims, and a suspend POST
 * submits one claim body.
 */
package app.wallet.api

import com.example.englishapp.feature.wallet.data.model.request.SendClaimRequestModel
import com.example.englishapp.feature.wallet.data.model.response.GetClaimResponseModel
import com.example.englishapp.feature.wallet.data.model.response.SendClaimResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ClaimApi {

    @GET("/api/1.0/claim")
    suspend fun getClaims(): List<GetClaimResponseModel>

    /**
     * The integer passed as xElonMuskId is sent in the x-elon-musk-id request header, alongside
     * the request model as the body.
     */
    @POST("/api/1.0/lstars")
    suspend fun submitClaim(
        @Header("x-elon-musk-id") xElonMuskId: Int,
        @Body sendClaimRequestModel: SendClaimRequestModel,
    ): SendClaimResponseModel
}
