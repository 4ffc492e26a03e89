/*
 * Supplies the body of a Compose DisposableEffect: entering the effect does nothing but return a
 * KeyboardHideHandle, so hiding the keyboard and clearing focus happen only when the effect is
 * disposed.
 */
package passcode.reset

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusManager

/**
 * Выполняет инициализацию эффекта
 */
class KeyboardHideEffect(
    private val keyboardController: SoftwareKeyboardController?,
    private val stateHolder: FocusManager
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return KeyboardHideHandle(
            keyboardController = keyboardController,
            stateHolder = stateHolder
        )
    }
}
