/*
 * Sets the transaction fee in state to a fixed percentage, formatted once and written through a
 * private reducer.
 */
package app.swap

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import swap.SwapAmount

class TransactionFeeCoroutine : suspend (SimpleSyntax<SwapTransactionViewState, Any>) -> Unit {

    override suspend fun invoke(scope: SimpleSyntax<SwapTransactionViewState, Any>) {
        // String.format uses the default locale, so 1.5 becomes "1.5" in English but "1,5" where a
        // comma is the decimal separator.
        val percentAmount = "%.1f".format(1.5)

        scope.reduce(
            TransactionFeeReducer(percentAmount)
        )
    }

    private class TransactionFeeReducer(
        private val percentAmount: String,
    ) : (SimpleContext<SwapTransactionViewState>) -> SwapTransactionViewState {

        override fun invoke(
            scope: SimpleContext<SwapTransactionViewState>,
        ): SwapTransactionViewState {
            return scope.state.copy(
                transactionFee = SwapAmount.PercentAmount(percent = percentAmount),
            )
        }
    }
}
