/*
 * Retrofit definitions for the market backend behind wallet operations, all as suspend functions.
 * Transfers, escrow buys and swaps each POST a request model and receive a
 * PreparedTransactionResponseModel. sendTransaction posts its own request model, and
 * getTransactionStatus looks up a transaction by the value placed in its path. The remaining calls
 * read the latest blockhash, escrow buy fees, escrow accounts by rarity, swap amounts and prices,
 * and one POST returns a widget link.
 */
package app.wallet.api

import com.example.englishapp.feature.wallet.data.model.request.BuyTransactionRequestModel
import com.example.englishapp.feature.wallet.data.model.request.MoonPayLinkRequestModel
import com.example.englishapp.feature.wallet.data.model.request.SendTransactionRequestModel
import com.example.englishapp.feature.wallet.data.model.request.SwapTransactionRequestModel
import com.example.englishapp.feature.wallet.data.model.request.TransactionForTransferRequestModel
import com.example.englishapp.feature.wallet.data.model.response.GetPriceResponseModel
import com.example.englishapp.feature.wallet.data.model.response.GetSwapAmountResponseModel
import com.example.englishapp.feature.wallet.data.model.response.LatestBlockhashResponseModel
import com.example.englishapp.feature.wallet.data.model.response.MoonPayLinkResponseModel
import com.example.englishapp.feature.wallet.data.model.response.PreparedTransactionResponseModel
import com.example.englishapp.feature.wallet.data.model.response.SendTransactionResponseModel
import com.example.englishapp.feature.wallet.data.model.response.TransactionStatusResponseModel
import com.example.englishapp.feature.wallet.data.model.response.market.BuyingEscrowTxFeesResponseModel
import com.example.englishapp.feature.wallet.data.model.response.market.MarketByRarityResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal

interface WalletApi {

    @POST(value = "/market/transactions/spl-token/transfer")
    suspend fun prepareTransfer(@Body body: TransactionForTransferRequestModel): PreparedTransactionResponseModel

    @POST("/market/transactions/escrow/buy")
    suspend fun prepareBuyTransaction(@Body body: BuyTransactionRequestModel): PreparedTransactionResponseModel

    @POST("/market/transactions/send")
    suspend fun sendTransaction(@Body body: SendTransactionRequestModel): SendTransactionResponseModel

    @GET("/market/solana/latest-blockhash")
    suspend fun getLatestBlockhash(): LatestBlockhashResponseModel

    /**
     * txSig fills the {transaction} path segment, and Retrofit URL-encodes it as a path value.
     */
    @GET("/market/transactions/{transaction}/status")
    suspend fun getTransactionStatus(@Path("transaction") txSig: String): TransactionStatusResponseModel

    @GET("/market/fees/escrow/buy")
    suspend fun getBuyEscrowFees(): BuyingEscrowTxFeesResponseModel

    @GET("/market/accounts/escrow_by_rarity")
    suspend fun getEscrowByRarity(): List<MarketByRarityResponseModel>

    /**
     * Each argument becomes a query parameter, and the BigDecimal amount is converted to text.
     * wallet defaults to null, and Retrofit leaves out a null query parameter, so callers may omit
     * wallet_for_fee_info.
     */
    @GET("/market/programs/jupiter/swap-amount")
    suspend fun getSwapAmount(
        @Query("amount") amountToSwap: BigDecimal,
        @Query("from_token_mint") from: String,
        @Query("to_token_mint") to: String,
        @Query("swap_mode") swapMode: String,
        @Query("wallet_for_fee_info") wallet: String? = null,
    ): GetSwapAmountResponseModel

    @POST("/market/transactions/jupiter/swap")
    suspend fun prepareSwapTransaction(@Body body: SwapTransactionRequestModel): PreparedTransactionResponseModel

    /**
     * from and to fill the two path segments in that order. For example, getPrice("A", "B")
     * requests /api/prices/A/B.
     */
    @GET("/api/prices/{from}/{to}")
    suspend fun getPrice(
        @Path("from") from: String,
        @Path("to") to: String,
    ): GetPriceResponseModel

    /**
     * The authorization string goes into this request's authorization header, and the request
     * model is sent as the body.
     */
    @POST("/moonpay/getwidgeturl/v2")
    suspend fun getMoonPayLink(
        @Header("authorization") authorization: String,
        @Body request: MoonPayLinkRequestModel,
    ): MoonPayLinkResponseModel
}
