/*
 * Pauses the game by stopping the animation and setting isGamePaused, copying every other field
 * unchanged.
 */
package app.grammar.coroutines

import app.animation2.AnimationAction
import orbit.syntax.ReduceScope

internal object StopReducer : (ReduceScope<GrammarGameState>) -> GrammarGameState by {
    it.state.copy(
        animationState = AnimationAction.Stop,
        isGamePaused = true
    )
}
