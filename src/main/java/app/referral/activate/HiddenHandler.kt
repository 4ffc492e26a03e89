package app.referral.activate

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Posts the side effect for the hidden screen.
 */
class HiddenHandler : suspend SimpleSyntax<ActivateCodeState, ActivateCodeSideEffect>.() -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ActivateCodeState, ActivateCodeSideEffect>): Unit = with(store) {
        // Hiding only posts DelayConfig; no state flag is changed by this handler.
        postSideEffect(ActivateCodeSideEffect.DelayConfig)
    }
}
