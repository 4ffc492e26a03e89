/*
 * A reducer that copies a Failure result's error into the state and leaves every other field
 * unchanged; it expects a Failure result.
 */
package wallet.connect.ui

import result.ActivateResult
import orbit.syntax.ReduceScope

class ErrorReducerFunction(
    private val result: ActivateResult<Unit>,
) : Function1<ReduceScope<ConnectWalletViewState>, ConnectWalletViewState> {
    override fun invoke(
        p1: ReduceScope<ConnectWalletViewState>,
    ): ConnectWalletViewState = p1.state.copy(error = (result as ActivateResult.Failure).error)
}
