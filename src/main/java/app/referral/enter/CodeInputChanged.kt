/*
 * Text-change callback for the code field. It first notifies the fragment's view model, cast to
 * EnterCodeViewModel, and only then stores the new value in codeState.
 */
package app.referral.enter

import androidx.compose.runtime.MutableState
import com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel

class CodeInputChanged(
    private val fragment: EnterCodeFragment,
    private val codeState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(value: String) {
        with(fragment) {
            (viewModel.getValue() as EnterCodeViewModel).onTextChanged()
            codeState.value = value
        }
    }
}
