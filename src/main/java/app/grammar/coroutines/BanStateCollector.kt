package app.grammar.coroutines

import app.game2.ScreenState
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Each ban update shows Loading and stops the player, then after 2000 ms
 * shows the game complete.
 */
internal class BanStateCollector(
    private val viewModel: GrammarGameViewModel,
    private val scope: SimpleSyntax<GrammarGameState, GameAction>
) : FlowCollector<Unit> {
    override suspend  fun emit(unit: Unit) {
        runLoadingSequence()
    }

    private suspend fun runLoadingSequence() {
        scope.reduce {
            state.copy(
                gameState = ScreenState.Loading
            )
        }
        viewModel.subscriptionChecker.pauseBackgroundMusic()
        // The pause keeps Loading visible for two seconds before the finished state is shown.
        delay(2000)
        scope.reduce {
            state.copy(
                gameState = ScreenState.Complete
            )
        }
    }
}
