/*
 * Builds the skip-training intent, which posts a SkipDialogAction with the current welcome
 * progress, the same effect as the back-press intent.
 */
package prinerel.view

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import welcome.WelcomeAction
import welcome.PrineRelState

fun OnSkipTrainingCoroutine(): suspend SimpleSyntax<PrineRelState, WelcomeAction>.() -> Unit = {
    postSideEffect(
        WelcomeAction.SkipDialogAction(
            welcomeProgress = state.welcomeProgress,
        )
    )
}
