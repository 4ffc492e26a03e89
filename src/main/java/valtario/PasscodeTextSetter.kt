/*
 * Callback that writes each string it receives into the held Compose text state.
 */
package valtario

import androidx.compose.runtime.MutableState

private class PasscodeTextSetter(private val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        text.value = p1
    }
}
