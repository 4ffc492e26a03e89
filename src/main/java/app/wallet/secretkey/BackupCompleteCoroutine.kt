/*
 * Finishes a completed backup exactly as the action click does: wallet creation moves on to the
 * result screen, cloud backup prompts again and then closes, and wallet settings stays.
 */
package app.wallet.secretkey

import app.navigation.WalletResultScreenFactory
import router.DeferredFactory
import wallet4.WalletAction
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>.backupCompleteCoroutine(model: WalletSecretKeyViewModel) {
    val router = model.router
    when (state.screenType) {
        WalletAction.CreateWallet -> {
            router.navigateTo(DeferredFactory.create(creator = WalletResultScreenFactory(model.walletSecretValue.enabled, false)))
            return
        }
        WalletAction.CloudBackup -> model.promptWalletBackup()
        WalletAction.WalletSettings -> return
    }
    // Only CloudBackup gets here, since the other branches return first.
    router.sendResult("result_wallet_secret_key_key_close", true)
    router.exit()
}
