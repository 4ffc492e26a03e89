/*
 * Callback that ignores its k0.u0_2 argument. It hides the software keyboard when one is present,
 * calls k(false) on focusState, then passes the current code to the fragment's view model.
 */
package app.referral.enter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearFocusAndSubmit(
    private val fragment: EnterCodeFragment,
    private val keyboard: SoftwareKeyboardController?,
    private val focusState: d1.i,
    private val codeState: MutableState<String>,
) : (k0.u0_2) -> Unit {

    override fun invoke(scope: k0.u0_2) {
        with(fragment) {
            keyboard?.hide()
            focusState.k(false)
            viewModel.onDoneClick(codeState.value)
        }
    }
}
