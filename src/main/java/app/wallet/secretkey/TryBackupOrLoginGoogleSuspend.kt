/*
 * Drives the Google backup step by branching on the view model's account check: with no account it
 * starts sign-in, with missing permission it requests the listed scopes, and on success it hands
 * the account email to backupOrDeleteCoroutine. Both callbacks launch a fresh instance of this
 * class in a new intent, so the check runs again after each sign-in or grant until it reaches
 * Success.
 */
package app.wallet.secretkey

import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import app.wallet5.AccountAccessState
import org.orbitmvi.orbit.syntax.simple.intent

internal class TryBackupOrLoginGoogleSuspend(
    private val viewModel: WalletSecretKeyViewModel,
) {
    suspend operator fun invoke() {
        when (val validator = viewModel.checkGoogleAccountForBackup()) {
            is AccountAccessState.NoAccount -> {
                viewModel.googleDelegate.signIn(
                    scopes = validator.scopes.toTypedArray(),
                    onToken = BackupAccountCallback(viewModel))
            }

            is AccountAccessState.RequiredPermission -> {
                viewModel.googleDelegate.requestPermission(
                    scopes = validator.scopes.toTypedArray(),
                    onGranted = RetryBackupCallback(viewModel))
            }

            is AccountAccessState.Success -> {
                // A null email is passed on as an empty string.
                val email = validator.account.email.orEmpty()
                viewModel.intent {
                    backupOrDeleteCoroutine(viewModel, email)
                }
            }
        }
    }

    private class RetryBackupCallback(private val viewModel: WalletSecretKeyViewModel) : (() -> Unit) {
        override fun invoke() {
            viewModel.intent {
                TryBackupOrLoginGoogleSuspend(viewModel)()
            }
        }
    }

    private class BackupAccountCallback(private val viewModel: WalletSecretKeyViewModel) :
        (String) -> Unit {
        /**
         * The token is ignored; the account check is simply repeated.
         */
        override fun invoke(value: String) {
            viewModel.intent {
                TryBackupOrLoginGoogleSuspend(viewModel)()
            }
        }
    }
}
