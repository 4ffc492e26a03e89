/*
 * Moves the current welcome progress up to periodMaxProgress and leaves periodMaxProgress
 * unchanged.
 */
package welcome.level

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import welcome.progress.WelcomeProgressModel

internal object ResultStateReducer : (SimpleContext<WsWelcomeLevelState>) -> WsWelcomeLevelState {
    override fun invoke(reduceState: SimpleContext<WsWelcomeLevelState>): WsWelcomeLevelState {
        val newProgress = reduceState.state.welcomeProgress.withCurrentProgress(reduceState.state.periodMaxProgress)
        // For example, if periodMaxProgress is 5, the progress is set to 5 and the maximum stays
        // 5.
        return WsWelcomeLevelState(
            welcomeProgress = newProgress,
            periodMaxProgress = reduceState.state.periodMaxProgress
        )
    }
}
