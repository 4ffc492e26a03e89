/*
 * Retrofit bindings for a Solana JSON-RPC server. Both calls POST a request model to the root
 * path, so the request body alone selects the RPC call. The response type declared on each method
 * tells the converter how to parse the nested result.
 */
package app.wallet.api

import com.example.englishapp.feature.wallet.data.model.request.SolanaRpcRequestModel
import com.example.englishapp.feature.wallet.data.model.response.solana.DataInfoResponseModel
import com.example.englishapp.feature.wallet.data.model.response.solana.ProgramAccountResponseModel
import com.example.englishapp.feature.wallet.data.model.response.solana.SolanaRpcResponseModel
import com.example.englishapp.feature.wallet.data.model.response.solana.SolanaRpcResultResponseModel
import retrofit2.http.Body
import retrofit2.http.POST

interface SolanaRpcApi {

    @POST("/")
    suspend fun getProgramAccounts(@Body body: SolanaRpcRequestModel): SolanaRpcResponseModel<SolanaRpcResultResponseModel<List<ProgramAccountResponseModel<DataInfoResponseModel>>>>

    /**
     * This uses the same path and request type as the call above; only the declared response
     * differs, with its innermost result parsed as a Long.
     */
    @POST("/")
    suspend fun getBlockHeight(@Body body: SolanaRpcRequestModel): SolanaRpcResponseModel<SolanaRpcResultResponseModel<Long>>
}
