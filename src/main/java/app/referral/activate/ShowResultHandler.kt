/*
 * Advances the animation chain from the shown result to the coin animation.
 */
package app.referral.activate

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Starts the USDC animation while a result is shown.
 */
class ShowResultHandler : suspend (SimpleSyntax<ActivateCodeState, ActivateEvent>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ActivateCodeState, ActivateEvent>): Unit = with(store) {
        // Without a shown result, the call is ignored and no flag changes.
        if (state.isShowResult) {
            reduce { state.copy(isAnimateCoin = true) }
        }
    }
}
