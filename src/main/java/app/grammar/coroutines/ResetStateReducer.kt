package app.grammar.coroutines

import app.check.CheckState
import app.game2.ScreenState
import app.model.items.DriverItem
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Only the listed fields change: lives and attempts restart at 3, answers empty. Copy keeps
 * profile and rule.
 */
object ResetStateReducer : (SimpleContext<GrammarGameState>) -> GrammarGameState {
    override fun invoke(reduceScope: SimpleContext<GrammarGameState>) =
        reduceScope.state.copy(
            grammar = ScreenState.Preview,
            lives = 3,
            checkState = CheckState.Reset,
            driver = DriverItem(id = 0, isCorrect = false),
            attemptsLeft = 3,
            answers = emptyList()
        )
}
