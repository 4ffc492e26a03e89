/*
 * Sets one animation flag in the screen state and leaves the other fields unchanged.
 */
package app.referral.activate

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Starts the result coin animation.
 */
class LstarFinishedHandler : suspend (SimpleSyntax<ActivateCodeState, ActivateEvent>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ActivateCodeState, ActivateEvent>): Unit = with(store) {
        // ResultFinishedHandler is what clears this flag again.
        reduce { state.copy(isAnimateResultCoin = true) }
    }
}
