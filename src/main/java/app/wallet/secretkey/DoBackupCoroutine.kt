/*
 * Runs the stored-key backup as a result flow and maps each emission onto the screen. Loading
 * toggles progress, and failure logs the error and offers to back up later. Success logs the
 * creation, stores the backup file id and starts the completion intent.
 */
package app.wallet.secretkey

import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import result.ActivateResult
import result.resultFlow

internal suspend fun SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>.doBackupCoroutine(model: WalletSecretKeyViewModel) {
    resultFlow { model.backupSecretKey.getStoredValue() }
        .collect { result ->
            when (result) {
                is ActivateResult.Loading -> reduce { state.copy(progress = result.isLoading) }
                is ActivateResult.Failure -> {
                    model.walletAnalyticsInteractor.logStart(result.error.localizedMessage.orEmpty())
                    postSideEffect(WalletDialogEvent.ShowBackupLaterDialog)
                }
                is ActivateResult.Success -> {
                    model.walletAnalyticsInteractor.logWalletCreated()
                    reduce { state.copy(backupFileId = result.value) }
                    // The file id is already in state before the completion intent is queued as
                    // its own intent.
                    model.intent { backupCompleteCoroutine(model) }
                }
            }
        }
}
