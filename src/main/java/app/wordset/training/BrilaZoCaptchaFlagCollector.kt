package app.wordset.training

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import trainingstate.WordsTrainingSideEffect
import trainingstate.WordsTrainingState

class BrilaZoCaptchaFlagCollector(
    private val scope: SimpleSyntax<WordsTrainingState, WordsTrainingSideEffect>
) {

    /**
     * Writes the fetched flag into captchaChecked through an Orbit reduce on this container.
     */
    suspend fun invoke(flag: Boolean) {
        scope.reduce(app.wordset.training.ReduceWithCaptchaFlag(flag))
    }
}
