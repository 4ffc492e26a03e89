package app.wallet.secretkey

import androidx.compose.material.ModalBottomSheetState
import org.orbitmvi.orbit.syntax.simple.intent

internal suspend fun createViewEffectCoroutine(holder: ModalBottomSheetState, fragment: WalletSecretKeyFragment) {
    // The holder's suspending call completes before the view model is asked to act.
    holder.hide()
    val model = fragment.requireViewModel()
    // The account switch runs as a separate intent on the view model.
    SwitchGoogleAccountSuspend(model)()
}
