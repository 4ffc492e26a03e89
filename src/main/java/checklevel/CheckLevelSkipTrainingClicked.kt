/*
 * Handles the skip-training click by posting a skip-dialog side effect that carries the current
 * welcome progress, leaving state unchanged.
 */
package checklevel

import app.welcome.state.CheckLevelAction
import app.welcome.state.CheckLevelState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<CheckLevelState, CheckLevelAction>.CheckLevelSkipTrainingClicked() {
    postSideEffect(CheckLevelAction.SkipDialogAction(state.welcomeProgress))
}
