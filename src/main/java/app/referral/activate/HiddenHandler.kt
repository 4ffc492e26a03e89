package app.referral.activate

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Posts the side effect for the hidden screen.
 */
class HiddenHandler : suspend (SimpleSyntax<ActivateCodeState, ActivateEvent>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ActivateCodeState, ActivateEvent>): Unit = with(store) {
        // Hiding only posts CloseEvent; no state flag is changed by this handler.
        postSideEffect(ActivateEvent.CloseEvent)
    }
}
