/*
 * Reads a stored backup value and, if present, requests a scoped token with it. Loading goes
 * through RestoreLoginReducer, a non-null success through NoBackupReducer, a null success posts
 * NoBackupFound for the key, and failure posts Dismissed.
 */
package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import result.ActivateResult
import result.resultFlow

suspend fun findAndGetKey(
    model: ConnectWalletViewModel,
    bc: SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>,
    key: String
) = resultFlow {
    // Without a stored value there is nothing to look up, so the result is null
    val storedValue = model.findWalletKeyFromBackup.readStoredValue() ?: return@resultFlow null
    model.getWalletKeyFromBackup.requestScopedToken(storedValue)
}.collect {
    when (it) {
        is ActivateResult.Loading ->
            bc.reduce(RestoreLoginReducer(it))

        is ActivateResult.Success -> {
            // Null arises either from a missing stored value or from requestScopedToken itself
            // returning null.
            if (it.value == null) bc.postSideEffect(ConnectWalletEffect.NoBackupFound(key))
            else bc.reduce(NoBackupReducer(it))
        }

        is ActivateResult.Failure -> {
            bc.postSideEffect(ConnectWalletEffect.Dismissed)
        }
    }
}
