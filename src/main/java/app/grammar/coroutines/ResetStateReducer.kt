package app.grammar.coroutines

import app.animation2.AnimationAction
import app.game2.ScreenState
import app.model.items.DriverItem
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Only the listed fields change: hearts restart at 3, the driver at the start, input empty. Copy keeps
 * profile and rule.
 */
object ResetStateReducer : (SimpleContext<GrammarGameState>) -> GrammarGameState {
    override fun invoke(reduceScope: SimpleContext<GrammarGameState>) =
        reduceScope.state.copy(
            gameState = ScreenState.Preview,
            hearts = 3,
            animationState = AnimationAction.Reset,
            driver = DriverItem(progress = 0, isNight = false),
            userInput = emptyList()
        )
}
