/*
 * Builds the exchange-rate label for one unit of the pay currency and stores it in state through a
 * private reducer. Both sides are formatted by the view model for the current pay and receiver
 * currencies before the localized string is filled in.
 */
package app.swap

import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import java.math.BigDecimal

class ExchangeRateCoroutine(
    private val viewModel: SwapTransactionViewModel,
    private val swapRate: Double,
) : suspend (SimpleSyntax<SwapTransactionViewState, Any>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SwapTransactionViewState, Any>) {
        with(syntax) {
            val payCurrency = state.payCurrency
            val receiverCurrency = state.receiverCurrency
            val payAmount = viewModel.formatCurrencyAmount(BigDecimal.ONE, payCurrency)
            // Scales one unit by the rate, e.g. a swapRate of 0.25 gives 0.25 of the receiver
            // currency, so the label reads one pay unit against that amount.
            val value = BigDecimal.ONE.multiply(swapRate.toBigDecimal())
            val receiverAmount = viewModel.formatCurrencyAmount(value, receiverCurrency)
            val exchangeRateText = viewModel.resourceService.getStringFormatted(
                R.string.swap_transaction_exchange_rate,
                payAmount,
                receiverAmount,
            )
            // Only exchangeRateText changes; the rest of the state is copied as is.
            reduce(
                ExchangeRateReducer(exchangeRateText = exchangeRateText),
            )
        }
    }

    private class ExchangeRateReducer(
        private val exchangeRateText: String,
    ) : (SimpleContext<SwapTransactionViewState>) -> SwapTransactionViewState {

        override fun invoke(
            scope: SimpleContext<SwapTransactionViewState>,
        ): SwapTransactionViewState {
            return scope.state.copy(exchangeRateText = exchangeRateText)
        }
    }
}
