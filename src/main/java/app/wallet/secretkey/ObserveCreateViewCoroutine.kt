package app.wallet.secretkey

import androidx.compose.material.ModalBottomSheetState
import org.orbitmvi.orbit.syntax.simple.intent

internal suspend fun observeCreateViewCoroutine(holder: ModalBottomSheetState, fragment: WalletSecretKeyFragment) {
    // The holder's suspending call completes before the view model is asked to act.
    holder.hide()
    val model = fragment.requireViewModel()
    // The backup-to-this-account handling runs as a separate intent on the view model.
    model.intent(OnBackupToThisAccountClickLambda(model))
}
