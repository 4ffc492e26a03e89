/*
 * Deletes the backup named by backupFileId and tracks progress in state. On Success,
 * BackupDeletedReducer clears the id; on Failure, the backup-later dialog is posted.
 */
package app.wallet.secretkey

import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import result.ActivateResult
import result.resultFlow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun DeleteBackupCoroutine(
    store: SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>,
    viewModel : WalletSecretKeyViewModel
) {
    resultFlow {
        // requireNotNull throws when backupFileId is null, so an id must already be in state, for
        // example one loaded by CheckBackupKeyCoroutine.
        viewModel.deleteWalletKeyFromBackup.storeItem(
            key = requireNotNull(store.state.backupFileId)
        )
    }.collect {
        when (it) {
            is ActivateResult.Success -> store.reduce(BackupDeletedReducer)
            is ActivateResult.Loading -> store.reduce { state.copy(progress = it.isLoading) }
            is ActivateResult.Failure -> store.postSideEffect(WalletDialogEvent.ShowBackupLaterDialog)
            else -> {}
        }
    }
}
