package app.wallet.secretkey

import app.navigation.ScreenActions
import app.wallet.secretkey.WalletSecretKeyViewType.*
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>.actionClickCoroutine(model: WalletSecretKeyViewModel) {
    // Only SettingsViewType falls through to set the close result and close. Startup goes to
    // onboarding and the key screen stays put.
    when (state.screenType) {
        StartupViewType -> {
            model.router.navigate(ScreenActions.openOnboarding(model.walletSecretValue.enabled, false))
            return
        }
        SettingsViewType -> model.promptWalletBackup()
        KeyViewType -> return
    }
    model.router.setResult(true, "result_wallet_secret_key_key_close")
    model.router.close()
}
