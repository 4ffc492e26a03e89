/*
 * When the user skips training, posts the same skip-dialog side effect as back press, with the
 * current welcome progress.
 */
package app.welcome.training

import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<TrainingWordInWelcomeState, WelcomeAction>.collectSkipTraining() =
    postSideEffect(WelcomeAction.SkipDialogAction(state.welcomeProgress))
