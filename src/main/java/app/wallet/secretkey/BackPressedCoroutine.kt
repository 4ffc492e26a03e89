package app.wallet.secretkey

import app.wallet.secretkey.WalletSecretKeyViewType.*
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

fun SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>.backPressedCoroutine(model: WalletSecretKeyViewModel) {
    when (state.screenType) {
        // On startup, back acts like the backup-later click as its own intent. Other screens
        // simply close.
        StartupViewType -> model.intent { onBackupLateClickLambda() }
        SettingsViewType, KeyViewType -> model.router.close()
    }
}
