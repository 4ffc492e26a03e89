package app.wordset.training

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

class BrilaZoCaptchaFlagCollector(
    private val scope: SimpleSyntax<CydeLixState, CydeLixAction>
) {

    /**
     * Writes the check's loading flag into captchaChecked through an Orbit reduce on this container.
     */
    suspend fun invoke(flag: Boolean) {
        scope.reduce(app.wordset.training.ReduceWithCaptchaFlag(flag))
    }
}
