/*
 * Orbit reducer that returns a copy of the current state with captchaChecked set to the given flag
 * and all other fields unchanged.
 */
package app.wordset.training

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import trainingmvi.CydeLixState

class ReduceWithCaptchaFlag(
    private val flag: Boolean
) : (SimpleContext<CydeLixState>) -> CydeLixState {
    override fun invoke(
        scope: SimpleContext<CydeLixState>
    ): CydeLixState {
        return scope.state.copy(captchaChecked = flag)
    }
}
