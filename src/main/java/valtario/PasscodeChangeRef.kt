/*
 * Callable object that passes each entered passcode string on to the view model's
 * onPasscodeChanged handler.
 */
package valtario

import com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel

private class PasscodeChangeRef(private val valtaRioViewModel: ValtaRioViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        valtaRioViewModel.onPasscodeChanged(p1)
    }
}
