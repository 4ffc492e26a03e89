/*
 * Routes an action click by screen type: wallet creation opens the result screen and stops, cloud
 * backup prompts a backup and then closes the screen, and wallet settings does nothing.
 */
package app.wallet.secretkey

import app.navigation.WalletResultScreenFactory
import router.DeferredFactory
import wallet4.WalletAction
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>.actionClickCoroutine(model: WalletSecretKeyViewModel) {
    when (state.screenType) {
        WalletAction.CreateWallet -> {
            model.router.navigateTo(DeferredFactory.create(creator = WalletResultScreenFactory(model.walletSecretValue.enabled, false)))
            return
        }
        WalletAction.CloudBackup -> model.promptWalletBackup()
        WalletAction.WalletSettings -> return
    }
    // Only CloudBackup reaches this, as both other branches return early.
    model.router.sendResult("result_wallet_secret_key_key_close", true)
    model.router.exit()
}
