/*
 * An Orbit reducer that puts the value of a successful activation result into the state's data
 * field.
 */
package wallet.connect.ui

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import result.ActivateResult

internal class NoBackupReducer(
    private val result: ActivateResult.Success<String?>,
) : (SimpleContext<ConnectWalletViewState>) -> ConnectWalletViewState {

    override fun invoke(
        scope: SimpleContext<ConnectWalletViewState>,
    ): ConnectWalletViewState = with(scope.state) {
        // A null value is stored as an empty string.
        copy(data = result.value.orEmpty())
    }
}
