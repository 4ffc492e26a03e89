/*
 * Orbit intent body for confirming backup to the chosen account. It hands the work to
 * doBackupCoroutine in a new intent on the view model, so this intent does not wait for the backup
 * to finish.
 */
package app.wallet.secretkey

import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

class OnBackupToThisAccountClickLambda(
    private val model: WalletSecretKeyViewModel,
) : suspend (SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>) {
        // Starts a separate intent for the actual backup
        model.intent { doBackupCoroutine(model) }
    }
}
