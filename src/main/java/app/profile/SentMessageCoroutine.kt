/*
 * Briefly shows the sent-message flag inside an Orbit intent: after a 500 ms delay it sets
 * isSentMessage to true, then clears it again 3000 ms later.
 */
package app.profile

import app.profile.ProfileEvent
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SentMessageCoroutine {
    suspend operator fun SimpleSyntax<ProfileState, ProfileEvent>.invoke() {
        delay(500)
        reduce {
            state.copy(
                isSentMessage = true,
            )
        }
        delay(3000)
        reduce {
            state.copy(
                isSentMessage = false,
            )
        }
    }
}
