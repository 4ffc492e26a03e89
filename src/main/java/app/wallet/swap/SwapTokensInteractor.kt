/*
 * Runs a swap through the transaction requester and waits for it, passing an onSuccess callback
 * that fetches swap routes and logs a swap preview to analytics. The Swap operation carries only
 * amount, currencies and trade type. feeToken and isSellAll reach only the route lookup, and
 * receiveAmount only the analytics event.
 */
package app.wallet.swap

import currency.Currency
import app.transaction.requester.TransactionRequester
import app.wallet.model.WalletOperation
import app.wallet4.WalletAnalyticsLogger
import dispatchers.DispatcherProvider
import trade.mode.TradeType
import wallet3.WalletCoreApi
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class SwapTokensInteractor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger,
    private val walletRepository: WalletCoreApi,
    private val transactionRequester: TransactionRequester
) : SwapTokensUseCase {

    override suspend fun swapTokens(
        amount: BigDecimal,
        receiveAmount: BigDecimal,
        fromCurrency: Currency,
        toCurrency: Currency,
        tradeType: TradeType,
        isSellAll: Boolean,
        feeToken: Currency
    ): String = withContext(dispatcherProvider.io) {
        // If the requester returns null, checkNotNull throws an IllegalStateException, so callers
        // get either a non-null String or an exception.
        checkNotNull(transactionRequester.runTransactionAndWait(
            request = WalletOperation.Swap(amount, fromCurrency, toCurrency, tradeType),
            onSuccess = {
                // Errors while fetching the swap routes are reported to analytics and rethrown.
                val data = runCatching {
                    walletRepository.getSwapRoutes(amount, fromCurrency, toCurrency, tradeType, feeToken, isSellAll)
                }.onFailure {
                    // A null message is logged as an empty string. The routes are then joined with
                    // commas, so two routes printing as A and B give "A,B".
                    walletAnalyticsInteractor.logError(it.localizedMessage.orEmpty())
                }.getOrThrow().joinToString(",")
                walletAnalyticsInteractor.logSwapPreview(fromCurrency, toCurrency, amount, receiveAmount, data)
            },
            false
        ))
    }
}
