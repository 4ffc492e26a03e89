package wallet.connect.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2

/**
 * Stores the event matching each side effect and shows the sheet for it.
 */
internal class WalletStateCollector(
    private val scope: CoroutineScope,
    private val uiState : MutableState<ConnectWalletFragment.ConnectEvent>,
    private val hostState: i4_2,
) {

    /**
     * The event is set synchronously, and only then is the hostState call launched on scope. Side
     * effects not listed here leave the event unchanged.
     */
    fun handle(effect: ConnectWalletSideEffect) {
        when (effect) {
            is ConnectWalletSideEffect.ShowLoginDialog -> {

                uiState.value = ConnectWalletFragment.ConnectEvent.RestoreFromGoogleDrive(effect.isLogin, effect.scopes)
                scope.launch { hostState.d() }
            }

            is ConnectWalletSideEffect.NoBackupFound -> {
                uiState.value = ConnectWalletFragment.ConnectEvent.NoBackupFound(effect.account)
                scope.launch { hostState.d() }
            }

            is ConnectWalletSideEffect.Dismissed -> {
                uiState.value = ConnectWalletFragment.ConnectEvent.Idle
                scope.launch { hostState.d() }
            }

            else -> Unit
        }
    }
}
