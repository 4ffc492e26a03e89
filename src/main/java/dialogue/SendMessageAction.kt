/*
 * Raises isSentMessage, waits 1.5 seconds, then clears it, so the flag stays true only for that
 * pause.
 */
package dialogue

import kotlinx.coroutines.delay
import orbit.syntax.StoreScope
import orbit.syntax.reduce

internal class SendMessageAction {

    suspend fun execute(scope: StoreScope<DialogueViewState, DialogueEvent>) {
        scope.reduce {
            state.copy(isSentMessage = true)
        }
        delay(1500)
        scope.reduce {
            state.copy(isSentMessage = false)
        }
    }
}
