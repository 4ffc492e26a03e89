/*
 * Clears the passcode field of the current step via withPasscode, then posts
 * ResetPasscodeEffectNone, so the state is already empty when the effect arrives.
 */
package passcode.reset

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class ShowPasscodeErrorCoroutine {

    suspend operator fun invoke(
        scope: SimpleSyntax<ResetPasscodeViewState, ResetPasscodeEffect>
    ) = with(scope) {
        reduce {
            state.withPasscode("")
        }
        postSideEffect(ResetPasscodeEffect.ResetPasscodeEffectNone)
    }
}
