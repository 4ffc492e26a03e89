/*
 * Logs the transfer start, then checks the Google account. If no account is usable, it asks the
 * view for a login dialog. Otherwise it queues the backup-or-delete intent with the account email.
 */
package app.wallet.secretkey

import app.wallet5.AccountAccessState
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>.backupClickCoroutine(model: WalletSecretKeyViewModel) {
    model.walletAnalyticsInteractor.logTransferStart()
    // This local `state` shadows the screen state. NoAccount and RequiredPermission differ only in
    // the dialog's flag, and any other state is ignored.
    when (val state = model.checkGoogleAccountForBackup()) {
        is AccountAccessState.NoAccount -> postSideEffect(WalletDialogEvent.ShowLoginDialog(false, state.scopes))
        is AccountAccessState.RequiredPermission -> postSideEffect(WalletDialogEvent.ShowLoginDialog(true, state.scopes))
        is AccountAccessState.Success -> {
            val email = state.account.email.orEmpty()
            model.intent { backupOrDeleteCoroutine(model, email) }
        }
        else -> Unit
    }
}
