package passcode.reset

import d1.q_2
import kotlinx.coroutines.CoroutineScope

/**
 * Effect body for the reset screen; all work is delegated to controller.
 */
suspend fun CoroutineScope.ResetPasscodeScreenEffect(controller: q_2) {
    controller.b()
}
