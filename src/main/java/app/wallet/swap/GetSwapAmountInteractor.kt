/*
 * Fetches a swap quote by handing the amount, both currencies and trade type unchanged to the
 * wallet core API, with the call run on the provider's io dispatcher.
 */
package app.wallet.swap

import com.example.englishapp.feature.wallet.data.model.response.GetSwapAmountResponseModel
import currency.Currency
import dispatchers.DispatcherProvider
import trade.mode.TradeType
import wallet3.WalletCoreApi
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class GetSwapAmountInteractor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletCoreApi
) : GetSwapAmountUseCase {

    /**
     * Suspends until the core API call returns; withContext passes its result or exception back to
     * the caller unchanged.
     */
    override suspend fun getSwapAmount(
        amount: BigDecimal,
        fromCurrency: Currency,
        toCurrency: Currency,
        tradeType: TradeType
    ): GetSwapAmountResponseModel = withContext(dispatcherProvider.io) {
        walletRepository.getSwapAmount(amount, fromCurrency, toCurrency, tradeType)
    }
}
