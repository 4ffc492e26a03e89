/*
 * Turns ConnectWalletEffect values into bottom-sheet state by writing the content into the shared
 * MutableState and then changing the sheet state in a coroutine. Any effect not matched here is
 * ignored.
 */
package wallet.connect.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

/**
 * Stores the event matching each side effect and shows the sheet for it.
 */
internal class WalletStateCollector(
    private val scope: CoroutineScope,
    private val uiState : MutableState<ConnectWalletFragment.BottomSheetContent?>,
    private val hostState: ModalBottomSheetState,
) {

    fun handle(effect: ConnectWalletEffect) {
        when (effect) {
            is ConnectWalletEffect.ShowLoginDialog -> {

                // The content is set before show() is launched, so the sheet opens with the new
                // content already in place.
                uiState.value = ConnectWalletFragment.BottomSheetContent.RestoreFromGoogleDrive(effect.isLogin, effect.scopes)
                // show() suspends, so it runs in a launched coroutine and handle returns at once.
                scope.launch { hostState.show() }
            }

            is ConnectWalletEffect.NoBackupFound -> {
                uiState.value = ConnectWalletFragment.BottomSheetContent.NoBackupFound(effect.account)
                scope.launch { hostState.show() }
            }

            is ConnectWalletEffect.Dismissed -> {
                uiState.value = ConnectWalletFragment.BottomSheetContent.Idle
                scope.launch { hostState.show() }
            }

            else -> Unit
        }
    }
}
