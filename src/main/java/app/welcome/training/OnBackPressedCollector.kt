/*
 * On back press, posts a skip-dialog side effect carrying the current welcome progress and leaves
 * the state unchanged.
 */
package app.welcome.training

import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<TrainingWordInWelcomeState, WelcomeAction>.collectOnBackPressed() =
    postSideEffect(WelcomeAction.SkipDialogAction(state.welcomeProgress))
