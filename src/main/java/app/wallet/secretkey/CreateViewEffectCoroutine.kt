package app.wallet.secretkey

import m0.i4_2
import org.orbitmvi.orbit.syntax.simple.intent

internal suspend fun createViewEffectCoroutine(holder: i4_2, fragment: WalletSecretKeyFragment) {
    // The holder's suspending call completes before the view model is asked to act.
    holder.b()
    val model = fragment.requireViewModel()
    // The account switch runs as a separate intent on the view model.
    model.intent { switchGoogleAccountSuspend(model) }
}
