/*
 * Callback that resets the passcode screen's Compose state. It empties the passcode, toggles the
 * confirm and progress flags, and starts the shake in the given scope.
 */
package valtario

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shake.ShakeState

private class ResetPasscodeAction(
    private val passcode: MutableState<String>,
    private val confirm: MutableState<Boolean>,
    private val progress: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val errorAnimationState: ShakeState
) : Function0<Unit> {
    override fun invoke() {
        passcode.value = ""
        confirm.value = !confirm.value
        // Because the shake is launched, invoke returns at once, and progress is toggled before
        // the animation ends.
        scope.launch {
            scope.resetPasscode(errorAnimationState)
        }
        progress.value = !progress.value
    }
}
