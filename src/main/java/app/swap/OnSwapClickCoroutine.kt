/*
 * Runs the swap when the user confirms: it checks state guards, parses both amounts, then collects
 * a flow from swapTokens. Success opens the event detail screen for the returned event id, failure
 * writes the error into state through ErrorStateReducer, and loading emissions are ignored.
 */
package app.swap

import app.navigation.ScreenActions
import errors.EmptyKeyException
import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.ActivateResult
import result.resultFlow
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import trade.mode.TradeType
import java.math.BigDecimal

class OnSwapClickCoroutine(
    private val viewModel: SwapTransactionViewModel,
) : suspend (SimpleSyntax<SwapTransactionViewState, Any>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SwapTransactionViewState, Any>) {
        with(syntax) {
            // Ignore the click while an amount is loading or an error is shown
            if (state.payAmountProgress || state.receiverAmountProgress || state.payAmountError != null ||
                state.swapRateError != null
            ) {
                return
            }

            // Without swap info there is nothing to submit, so the click does nothing.
            val swapInfo = state.swapInfo ?: return
            val payAmount = viewModel.parseAmount(state.payAmount)
            // A pay amount of zero or less sets payAmountError instead of swapping, which also
            // blocks later clicks through the guard above until that error is cleared.
            if (payAmount <= BigDecimal.ZERO) {
                reduce(ClearErrorReducer)
                return
            }

            // If the receive amount fails validation it falls back to zero rather than stopping
            // the swap.
            val receiverAmount = viewModel.numberValidator
                .validate(state.receiveAmount, 5)
                .getOrDefault(BigDecimal.ZERO)

            // The trade is exact-in on the pay amount, and isSellAll takes its value from
            // swapInfo.isSwapTx.
            val swapFlow = resultFlow {
                viewModel.swapTokens.swapTokens(
                    amount = payAmount,
                    receiveAmount = receiverAmount,
                    fromCurrency = state.payCurrency,
                    toCurrency = state.receiverCurrency,
                    tradeType = TradeType.ExactIn,
                    isSellAll = swapInfo.isSwapTx,
                    feeToken = swapInfo.feeCurrency,
                )
            }
            // The collector reduces through this same syntax, so failures update the state of this
            // intent's container.
            swapFlow.collect(SwapResultCollector(viewModel, this))
        }
    }

    /**
     * Sets payAmountError to an EmptyKeyException built with null rather than clearing it, so the
     * click guard then rejects further taps.
     */
    private object ClearErrorReducer : (SimpleContext<SwapTransactionViewState>) -> SwapTransactionViewState {
        override fun invoke(
            scope: SimpleContext<SwapTransactionViewState>,
        ): SwapTransactionViewState {
            return scope.state.copy(
                payAmountError = EmptyKeyException(null),
            )
        }
    }

    private class SwapResultCollector(
        private val viewModel: SwapTransactionViewModel,
        private val parentScope: SimpleSyntax<SwapTransactionViewState, Any>,
    ) : FlowCollector<ActivateResult<String>> {
        override suspend fun emit(value: ActivateResult<String>) {
            with(parentScope) {
                when (value) {
                    is ActivateResult.Success -> {
                        val success = value as ActivateResult.Success<String>
                        val eventId = success.value
                        viewModel.walletRepository.navigateTo(
                            ScreenActions.openEventDetail(
                                eventId = eventId,
                                withStatus = true,
                            ),
                        )
                    }
                    is ActivateResult.Failure -> {
                        reduce(ErrorStateReducer(value))
                    }
                    is ActivateResult.Loading -> Unit
                }
            }
        }
    }
}
