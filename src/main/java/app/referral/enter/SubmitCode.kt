/*
 * Submit callback that sends the current codeState value to the fragment's view model, without
 * touching keyboard or focus.
 */
package app.referral.enter

import androidx.compose.runtime.MutableState

internal class SubmitCode(
    private val fragment: EnterCodeFragment,
    private val codeState: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            viewModel.onDoneClick(codeState.value)
        }
    }
}
