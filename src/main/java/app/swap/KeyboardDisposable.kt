/*
 * When the effect leaves composition, hides the software keyboard if a controller exists, then
 * clears focus without forcing it.
 */
package app.swap

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardDisposable(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusState: FocusManager
) :
    DisposableEffectResult {
    override fun dispose() {
        keyboardController?.hide()
        focusState.clearFocus(false)
    }
}
