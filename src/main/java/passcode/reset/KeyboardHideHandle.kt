/*
 * Runs when the owning DisposableEffect leaves composition or restarts, hiding the software
 * keyboard and dropping focus.
 */
package passcode.reset

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusManager

/**
 * Очистка эффекта
 */
class KeyboardHideHandle(
    private val keyboardController: SoftwareKeyboardController?,
    private val stateHolder: FocusManager
) : DisposableEffectResult {
    override fun dispose() {
        // A null controller skips hiding; focus is cleared regardless.
        keyboardController?.hide()
        stateHolder.clearFocus(false)
    }
}
