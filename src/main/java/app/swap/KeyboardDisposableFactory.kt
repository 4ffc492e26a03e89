/*
 * Function object meant as a DisposableEffect body. Each call ignores the scope and returns a new
 * KeyboardDisposable built from the same controller and focus manager, so disposal always hides
 * the keyboard and clears focus.
 */
package app.swap

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardDisposableFactory(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusState: FocusManager
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        KeyboardDisposable(keyboardController, focusState)
}
