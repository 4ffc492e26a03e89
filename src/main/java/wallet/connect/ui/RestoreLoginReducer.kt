/*
 * An Orbit reducer that copies the result's loading flag into the state's progress field and keeps
 * every other field.
 */
package wallet.connect.ui

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import result.ActivateResult

internal class RestoreLoginReducer(
    private val result: ActivateResult.Loading,
) : (SimpleContext<ConnectWalletViewState>) -> ConnectWalletViewState {

    override fun invoke(
        scope: SimpleContext<ConnectWalletViewState>,
    ): ConnectWalletViewState = with(scope.state) {
        copy(progress = result.isLoading)
    }
}
