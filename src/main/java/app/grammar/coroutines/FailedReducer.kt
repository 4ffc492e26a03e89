/*
 * Marks the game as lost by setting the screen state to Failure, slowing the animation and setting
 * isGameFailure, while other fields are copied unchanged.
 */
package app.grammar.coroutines

import app.animation2.AnimationAction
import app.game2.ScreenState
import orbit.syntax.ReduceScope

internal object FailedReducer : (ReduceScope<GrammarGameState>) -> GrammarGameState by {
    it.state.copy(
        gameState = ScreenState.Failure,
        animationState = AnimationAction.Slow,
        isGameFailure = true
    )
}
