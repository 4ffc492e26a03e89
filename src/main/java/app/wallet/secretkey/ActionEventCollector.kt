/*
 * Turns each WalletDialogEvent into the matching WalletSecretKeyFragment.UiEvent in uiState, then
 * opens the sheet by launching snackbarHost.show() on scope. Each branch assigns uiState before
 * launching, so the new content is already in place when show() runs. show() suspends, which is
 * why it needs the coroutine.
 */
package app.wallet.secretkey

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

// Maps each dialog event to the sheet content and opens the sheet.
internal fun actionEventCollector(
    event: WalletDialogEvent, scope: CoroutineScope,
    uiState: MutableState<WalletSecretKeyFragment.UiEvent?>,
    snackbarHost: ModalBottomSheetState
) {
    when (event) {
        is WalletDialogEvent.ShowBackupLaterDialog -> {
            uiState.value = WalletSecretKeyFragment.UiEvent.ErrorUiEvent
            scope.launch { snackbarHost.show() }
        }
        is WalletDialogEvent.ShowConfirmBackupDialog -> {
            // The account carried by the event becomes the confirm target shown in the sheet.
            uiState.value = WalletSecretKeyFragment.UiEvent.ConfirmBackupToAccount(event.account)
            scope.launch { snackbarHost.show() }
        }
        is WalletDialogEvent.ShowDeleteConfirmDialog -> {
            uiState.value = WalletSecretKeyFragment.UiEvent.LoadingUiEvent
            scope.launch { snackbarHost.show() }
        }
        is WalletDialogEvent.ShowLoginDialog -> {
            // isLogin and scopes pass from the event unchanged.
            uiState.value = WalletSecretKeyFragment.UiEvent.BackupToGoogleDrive(event.isLogin,event.scopes)
            scope.launch { snackbarHost.show() }
        }
    }
}
