package app.wordset.training

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import trainingstate.WordsTrainingState

class ReduceWithCaptchaFlag(
    private val flag: Boolean
) : (SimpleContext<WordsTrainingState>) -> WordsTrainingState {
    override fun invoke(
        scope: SimpleContext<WordsTrainingState>
    ): WordsTrainingState {
        // The copy changes only captchaChecked and keeps every other field.
        return scope.state.copy(captchaChecked = flag)
    }
}
