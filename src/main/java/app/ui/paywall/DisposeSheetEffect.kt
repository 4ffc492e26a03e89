package app.ui.paywall

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Hides the keyboard and clears focus when the screen leaves the composition. */
@OptIn(ExperimentalComposeUiApi::class)
class KeyboardFocusDisposable(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
) : DisposableEffectResult {
    /**
     * Passing false to clearFocus leaves focus on a component that has captured it.
     */
    override fun dispose() {
        keyboardController?.hide()
        focusManager.clearFocus(false)
    }
}
