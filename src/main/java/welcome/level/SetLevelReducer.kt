/*
 * Sets the current welcome progress to stepOffset and replaces periodMaxProgress with
 * stepProgress. Both values are computed beforehand.
 */
package welcome.level

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import welcome.progress.WelcomeProgressModel

internal class SetLevelReducer(
    private val stepOffset: Int,
    private val stepProgress: Int
) : (SimpleContext<WsWelcomeLevelState>) -> WsWelcomeLevelState {
    override fun invoke(reduceState: SimpleContext<WsWelcomeLevelState>): WsWelcomeLevelState {
        val newWelcomeProgress = reduceState.state.welcomeProgress.withCurrentProgress(stepOffset)
        // For example, offset 2 and progress 3 give progress 2 and a maximum of 3.
        // ResultStateReducer later raises the progress to that 3.
        return WsWelcomeLevelState(
            welcomeProgress = newWelcomeProgress,
            periodMaxProgress = stepProgress
        )
    }
}
