/*
 * Copies the failure's error into payAmountError, leaving other state unchanged; the cast means it
 * must only be built from an ActivateResult.Failure.
 */
package app.swap

import result.ActivateResult
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class ErrorStateReducer(
    private val result: ActivateResult<String>,
) : (SimpleContext<SwapTransactionViewState>) -> SwapTransactionViewState {
    override fun invoke(
        scope: SimpleContext<SwapTransactionViewState>,
    ): SwapTransactionViewState {
        return scope.state.copy(
            payAmountError = (result as ActivateResult.Failure).error,
        )
    }
}
