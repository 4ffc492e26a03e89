/*
 * Prices the amount being paid and writes the outcome into the swap view state. A non-positive
 * amount clears the receive field and records an empty-amount error. Any other amount launches a
 * job, kept on the view model so the next call can cancel it, which fetches an exact-in quote and
 * adds blockchain fees. Loading, error and success are then reduced into state, and success also
 * fills the receive field and starts the rate and fee collections.
 */
package app.swap

import errors.EmptyKeyException as EmptyAmountException
import flows.collectResult as collectStates
import result.resultFlow
import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import trade.mode.TradeType
import java.math.BigDecimal
import java.math.RoundingMode

class ReceiveAmountUpdate(
    val viewModel: SwapTransactionViewModel,
    val amount: BigDecimal
) {
    suspend fun StoreScope<SwapTransactionViewState, Any>.updateReceiveAmount() {
        // Zero, as well as negative amounts, takes this branch, so no quote is requested.
        if (amount <= BigDecimal.ZERO) {
            viewModel.onReceiverAmountChange("", false)
            reduce {
                state.copy(swapRateError = EmptyAmountException(null))
            }
        } else {
            // coroutineScope suspends until the launched job finishes or is cancelled, so this
            // call returns only after that.
            coroutineScope {
                // Only the latest amount is priced; an earlier request still running is cancelled.
                viewModel.job?.cancel()
                viewModel.job = launch {
                    resultFlow {
                        // A newer amount arriving during this wait cancels the job before any
                        // request goes out.
                        delay(500)
                        val response = viewModel.getSwapAmount.getSwapAmount(
                            amount,
                            state.payCurrency,
                            state.receiverCurrency,
                            TradeType.ExactIn
                        )
                        // checkNotNull throws IllegalStateException when the balance or fee info
                        // is null. The result here is what onSuccess receives: its receiveAmount
                        // divided by amount, at receiveAmount's scale, gives the rate, e.g. 250.00
                        // over 100 is 2.50, passed on as 2.5.
                        viewModel.swapBlockchainFeeConverter.calculate(
                            amount,
                            state.payCurrency,
                            response.amount,
                            state.receiverCurrency,
                            state.solBalance ?: BigDecimal.ZERO,
                            checkNotNull(state.balance),
                            checkNotNull(response.feeInfo)
                        )
                    }.onStart {
                        // Clears any earlier quote's error as soon as collection begins.
                        reduce {
                            state.copy(swapRateError = null)
                        }
                    }.collectStates(
                        onLoading = {
                            reduce {
                                state.copy(receiverAmountProgress = it)
                            }
                        },
                        onError = {
                            reduce {
                                // The error is only recorded, so the receive field keeps its
                                // previous value.
                                state.copy(swapRateError = it)
                            }
                        },
                        onSuccess = {
                            viewModel.onReceiverAmountChange(
                                it.swapAmount.stripTrailingZeros()
                                    .toPlainString(),
                                false
                            )
                            viewModel.collectLatestIn(
                                ExchangeRateCoroutine(
                                    viewModel,
                                    it.receiveAmount.divide(
                                        amount,
                                        RoundingMode.HALF_EVEN
                                    ).toDouble()
                                )
                            )
                            viewModel.collectLatestIn { UpdateTransactionFeeCoroutine(it)(this) }
                        })
                }
            }
        }
    }
}
