/*
 * Signs out of Google, then restarts the backup-or-login flow by launching a fresh
 * TryBackupOrLoginGoogleSuspend inside a view model intent.
 */
package app.wallet.secretkey

import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class SwitchGoogleAccountSuspend(
    private val viewModel: WalletSecretKeyViewModel
) {
    suspend operator fun invoke() {
        try {
            viewModel.logoutFromGoogle.prepare()
        } catch (e: Throwable) {
            // a failed logout does not stop switching accounts
        }
        // Reached whether prepare returned or threw, so the retry always follows the logout
        // attempt.
        viewModel.intent {
            TryBackupOrLoginGoogleSuspend(viewModel)()
        }
    }
}
