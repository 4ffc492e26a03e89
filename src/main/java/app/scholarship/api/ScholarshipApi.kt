/*
 * Declares the Retrofit endpoints for scholarship contracts: starting one from a request body,
 * listing the available ones, terminating one, and reading user stats. Each call is a suspend
 * function marked with EncryptedRequest. The leading slash in each path makes Retrofit resolve it
 * from the host root rather than from the base URL's path.
 */
package app.scholarship.api

import app.network.interceptor.EncryptedRequest
import com.example.englishapp.feature.scholarship.data.request.StartContractBody
import com.example.englishapp.feature.scholarship.data.request.TerminateBody
import com.example.englishapp.feature.scholarship.data.response.ContractModel
import com.example.englishapp.feature.scholarship.data.response.StartContractModel
import com.example.englishapp.feature.scholarship.data.response.UserStatsModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ScholarshipApi {

    @EncryptedRequest
    @POST("/api/1.0/wb2/scholarship/startContractByRarityForClients")
    suspend fun startContract(
        @Body body: StartContractBody
    ): StartContractModel

    /**
     * The keys of the JSON object in the response are parsed into Int map keys.
     */
    @EncryptedRequest
    @GET("/api/1.0/wb2/scholarship/availableContractsByRarityForClients")
    suspend fun getAvailableContracts(): Map<Int, ContractModel>

    /**
     * It is declared with no return value, so callers learn the outcome only from whether the call
     * throws.
     */
    @EncryptedRequest
    @POST("/api/1.0/wb2/scholarship/terminateForClients")
    suspend fun terminateContract(
        @Body body: TerminateBody
    )

    @EncryptedRequest
    @GET("/api/1.0/wb2/scholarship/userStatsForClients")
    suspend fun getUserStats(): UserStatsModel
}
