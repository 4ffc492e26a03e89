/*
 * When its Compose effect is disposed, it hides the soft keyboard if a controller exists and then
 * clears focus.
 */
package valtario

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardHideDisposable(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : DisposableEffectResult {
    override fun dispose() {
        keyboardController?.hide()
        focusManager.clearFocus(false)
    }
}
