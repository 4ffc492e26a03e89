/*
 * Loads the stored backup file id into state, but only on the wallet settings screen and only
 * after the Google account check succeeds. A resultFlow wraps the stored-value read: Loading
 * emissions update backupFileIdProgress, Success sets backupFileId, and any other result leaves
 * state unchanged.
 */
package app.wallet.secretkey

import app.wallet5.AccountAccessState
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import result.ActivateResult
import result.resultFlow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import wallet4.WalletAction

internal suspend fun CheckBackupKeyCoroutine(
    store: SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>,
    viewModel : WalletSecretKeyViewModel
) {
    // The stored backup key is only looked up on the wallet settings screen
    if(store.state.screenType != WalletAction.WalletSettings){
        return
    }
    // If the account state is not Success, the read is skipped and state is left as it was.
    if (viewModel.checkGoogleAccountForBackup() is AccountAccessState.Success) {
        resultFlow {
            viewModel.secretKeyState.readStoredValue()
        }.collect {
            when (it) {
                is ActivateResult.Loading -> store.reduce {
                    state.copy(backupFileIdProgress = it.isLoading)
                }
                is ActivateResult.Success -> store.reduce { state.copy(backupFileId = it.value) }
                else -> {}
            }
        }
    }
}
