/*
 * Moves input focus to the element attached to the given requester.
 */
package passcode.reset

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ResetPasscodeScreenEffect(controller: FocusRequester) {
    controller.requestFocus()
}
