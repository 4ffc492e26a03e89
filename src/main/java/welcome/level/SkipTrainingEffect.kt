/*
 * Posts a SkipDialogAction carrying the current welcome progress, so the screen can open its skip
 * dialog.
 */
package welcome.level

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<WsWelcomeLevelState, WelcomeLevelAction>.skipTrainingEffect() {
    postSideEffect(WelcomeLevelAction.SkipDialogAction(state.welcomeProgress))
}
