package app.wallet.secretkey

import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

// Deletes an existing backup, otherwise asks the user to confirm a new one.
internal suspend fun SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>.backupOrDeleteCoroutine(model:WalletSecretKeyViewModel,secret:String) {
    // A non-null backupFileId means a backup exists, so that backup is deleted instead.
    if (state.backupFileId != null) {
        app.wallet.secretkey.DeleteBackupCoroutine(this, model)
    } else {
        // Nothing is backed up here until the user confirms.
        postSideEffect(WalletDialogEvent.ShowConfirmBackupDialog(secret))
    }
}
