/*
 * Declares the suspending wallet and market backend calls: fetching account and fee data, building
 * transfer, send and swap transactions, submitting a trade, quoting prices and rates, estimating
 * fees, resolving status, signing messages and reading the wallet address. Every member is a
 * suspend function, so callers must run it from a coroutine.
 */
package app.wallet.solana

import com.example.englishapp.feature.wallet.data.model.response.market.BuyingEscrowTxFeesResponseModel
import currency.Currency
import com.example.englishapp.feature.wallet.data.model.response.GetSwapAmountResponseModel
import com.example.englishapp.feature.wallet.data.model.response.market.MarketCharacterResponseModel
import java.math.BigDecimal
import trade.mode.TradeType

interface WalletApi {

    suspend fun fetchAccountInfo(): List<MarketCharacterResponseModel>
    /**
     * The result may be null, so callers must handle a missing fee response.
     */
    suspend fun getBuyingEscrowTxFees(): BuyingEscrowTxFeesResponseModel?
    suspend fun createTransferTx(
        amount: BigDecimal,
        feeTokenAddress: String,
        mint: String,
        recipientWallet: String,
        senderWallet: String,
        withoutSol: Boolean,
        senderTokenAccount: String,
        mintTokenAddress: String
    ): List<String>

    /**
     * Unlike createTransferTx, the fee token and mint token addresses may be null here, and
     * swapMode gives the trade direction.
     */
    suspend fun createSendTx(
        amount: BigDecimal,
        feeTokenAddress: String?,
        fromTokenMint: String,
        mintTokenAddress: String?,
        swapMode: TradeType,
        toTokenMint: String,
        userWallet: String,
        withoutSol: Boolean
    ): List<String>

    suspend fun createSwapTx(
        buyerAddress: String,
        buyerTokenAddress: String,
        escrowAddress: String,
        feeTokenAddress: String,
        mintTokenAddress: String,
        nftVaultAddress: String,
        sellerAddress: String,
        sellerTokenAddress: String,
        withoutSol: Boolean
    ): List<String>

    /**
     * Takes no transaction string; it is keyed by amount, both mints and the trade type.
     */
    suspend fun submitTransaction(
        amount: BigDecimal,
        fromTokenMint: String,
        toTokenMint: String,
        tradeType: TradeType,
        feeTokenAddress: String?
    ): GetSwapAmountResponseModel

    /**
     * Both quote calls can return null, so callers must handle a missing quote before using it.
     */
    suspend fun quotePrice(
        fromCurrency: Currency,
        toCurrency: Currency
    ): Double?

    suspend fun quoteRate(
        fromCurrency: Currency,
        toCurrency: Currency
    ): Double?

    suspend fun getEstimatedFee(
        signedTx: String,
        usdPrice: BigDecimal
    ): String?

    suspend fun resolveStatus(signature: String): Enum<*>?

    suspend fun signMessage(msg: String): String

    /**
     * The address may be null, and callers must check for that before using it.
     */
    suspend fun getWalletAddress(): String?

}
