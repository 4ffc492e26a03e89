/*
 * Builds the back-press Orbit intent, which posts a SkipDialogAction carrying the current welcome
 * progress and leaves state unchanged.
 */
package prinerel.view

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import welcome.WelcomeAction
import welcome.PrineRelState

fun OnBackPressedCoroutine(): suspend SimpleSyntax<PrineRelState, WelcomeAction>.() -> Unit = {
    postSideEffect(
        WelcomeAction.SkipDialogAction(
            welcomeProgress = state.welcomeProgress,
        ),
    )
}
