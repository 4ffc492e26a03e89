package passcode.reset

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import d1.i

/**
 * Выполняет инициализацию эффекта
 */
class KeyboardHideEffect(
    private val keyboardController: SoftwareKeyboardController?,
    private val stateHolder: i
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Setup does nothing immediately. Each call returns a new handle over the same controller and
     * holder, so the keyboard is hidden only on dispose.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return KeyboardHideHandle(
            keyboardController = keyboardController,
            stateHolder = stateHolder
        )
    }
}
