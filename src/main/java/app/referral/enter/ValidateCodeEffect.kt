package app.referral.enter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ValidateCodeEffect(
    private val codeState: MutableState<String>,
    private val loadingState: State<EnterCodeState>,
    private val buttonEnabled: MutableState<Boolean>,
) {

    // The button stays enabled while a code is typed or the screen reports an error.
    fun run() {
        // With isError set, an empty code still enables the button. Without it, an empty code
        // disables the button.
        buttonEnabled.value = codeState.value.isNotEmpty() || loadingState.value.isError
    }
}
