package app.wallet.solana

import com.example.englishapp.feature.wallet.data.model.response.market.BuyingEscrowTxFeesResponseModel
import currency.Currency
import java.io.Serializable
import java.math.BigDecimal
import trade.mode.TradeType

interface WalletApi {

    suspend fun fetchAccountInfo(): Serializable?
    suspend fun getBuyingEscrowTxFees(): BuyingEscrowTxFeesResponseModel?
    suspend fun createTransferTx(
        amount: BigDecimal,
        fromAddress: String,
        toAddress: String,
        fromCurrency: String,
        toCurrency: String,
        closeAccountIfEmpty: Boolean,
        ataSolValue: String,
        priorityFees: String
    ): Serializable?

    suspend fun createSendTx(
        amount: BigDecimal,
        ataSolValue: String?,
        fromAddress: String,
        priorityFees: String?,
        mode: TradeType,
        toAddress: String,
        fromCurrency: String,
        closeAccountIfEmpty: Boolean
    ): Serializable?

    suspend fun createSwapTx(
        fromAddress: String,
        toAddress: String,
        fromCurrency: String,
        toCurrency: String,
        exchangeRate: String,
        amount: String,
        amountWithFees: String,
        price: String,
        closeAccountIfEmpty: Boolean
    ): Serializable?

    suspend fun submitTransaction(
        amount: BigDecimal,
        signedTx: String,
        fromAddress: String,
        mode: TradeType,
        toAddress: String?
    ): Any?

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

    suspend fun signMessage(msg: String): String?

    suspend fun getWalletAddress(): String?

}
