package app.wallet.secretkey

import app.navigation.ScreenActions
import app.wallet.secretkey.WalletSecretKeyViewType.*
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>.backupCompleteCoroutine(model: WalletSecretKeyViewModel) {
    val router = model.router
    // Startup navigates to onboarding and the key screen does nothing. Only settings, after
    // prompting, reaches the close-with-result below.
    when (state.screenType) {
        StartupViewType -> {
            router.navigate(ScreenActions.openOnboarding(model.walletSecretValue.enabled, false))
            return
        }
        SettingsViewType -> model.promptWalletBackup()
        KeyViewType -> return
    }
    router.setResult(true, "result_wallet_secret_key_key_close")
    router.close()
}
