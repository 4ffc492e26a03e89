/*
 * Sets a single animation flag in the screen state, and ResultFinishedHandler clears it again.
 */
package app.referral.activate

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Starts the LSTAR animation.
 */
class StartFinishedHandler : suspend (SimpleSyntax<ActivateCodeState, ActivateEvent>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ActivateCodeState, ActivateEvent>): Unit = with(store) {
        // Set unconditionally, unlike the guarded flag in ShowResultHandler.
        reduce { state.copy(isAnimateLstar = true) }
    }
}
