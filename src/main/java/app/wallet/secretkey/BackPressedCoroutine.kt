/*
 * Routes back presses by screen type: during wallet creation it sends the backup-later intent to
 * the model, and on the other screens it leaves through the router.
 */
package app.wallet.secretkey

import wallet4.WalletAction
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

fun SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>.backPressedCoroutine(model: WalletSecretKeyViewModel) {
    when (state.screenType) {
        WalletAction.CreateWallet -> model.intent(OnBackupLateClickLambda())
        WalletAction.CloudBackup, WalletAction.WalletSettings -> model.router.exit()
    }
}
