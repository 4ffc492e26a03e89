package app.wallet.secretkey

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2

// Maps each dialog event to the sheet content and opens the sheet.
internal fun actionEventCollector(
    event: WalletDialogEvent, scope: CoroutineScope,
    uiState: MutableState<WalletSecretKeyFragment.UiEvent>,
    snackbarHost: i4_2
) {
    // Each branch sets uiState before launching, so the content is chosen before the suspend call
    // runs.
    when (event) {
        is WalletDialogEvent.ShowBackupLaterDialog -> {
            uiState.value = WalletSecretKeyFragment.UiEvent.ErrorUiEvent
            // A launch is needed because this function cannot suspend.
            scope.launch { snackbarHost.d() }
        }
        is WalletDialogEvent.ShowConfirmBackupDialog -> {
            uiState.value = WalletSecretKeyFragment.UiEvent.ConfirmBackupToAccount(event.account)
            scope.launch { snackbarHost.d() }
        }
        is WalletDialogEvent.ShowDeleteConfirmDialog -> {
            uiState.value = WalletSecretKeyFragment.UiEvent.LoadingUiEvent
            scope.launch { snackbarHost.d() }
        }
        is WalletDialogEvent.ShowLoginDialog -> {
            // The login flag and scopes are passed through unchanged.
            uiState.value = WalletSecretKeyFragment.UiEvent.BackupToGoogleDrive(event.isLogin,event.scopes)
            scope.launch { snackbarHost.d() }
        }
    }
}
