/*
 * Moves the welcome progress bar inside the current step's range, based on how many words the user
 * marked known or unknown.
 */
package app.welcome.training

import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import kotlin.math.max
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import welcome.progress.WelcomeProgressModel

internal suspend fun SimpleSyntax<TrainingWordInWelcomeState, WelcomeAction>.collectProgressUpdate() {
    val maxUnknownWords = 7
    val maxKnownWords = 15
    // The count nearer its cap decides: 2 unknown (2/7≈0.29) and 6 known (6/15=0.4) give 0.4.
    val maxRatio = max(state.wordAsUnknown / maxUnknownWords.toFloat(), state.wordAsKnown / maxKnownWords.toFloat())
    val diff = state.periodMaxProgress - state.periodMinProgress
    // With a range of 20 to 40, this adds (20*0.4).toInt()=8 and gives 28; toInt drops any
    // fraction.
    val newProgress = state.periodMinProgress + (diff * maxRatio).toInt()//new progress for screen
    reduce {
        state.copy(
            welcomeProgress = state.welcomeProgress.withCurrentProgress(newProgress))

    }
}
