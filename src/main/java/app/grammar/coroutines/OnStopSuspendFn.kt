/*
 * Stop step for the grammar game: when the state counts as finished, it starts the finished-game
 * stop in a new intent, then disconnects the repository.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

class OnStopSuspendFn(private val viewModel: GrammarGameViewModel) {

    suspend operator fun invoke(scope: SimpleSyntax<GrammarGameState, GameAction>) {
        if (viewModel.isFinishedStatus(scope.state.gameState)) {
            viewModel.intent {
                FinishedGameStopSuspendFn(viewModel)(this)
            }
        }
        // Any disconnect failure is swallowed.
        runCatching {
            viewModel.gameRepository.disconnect()
        }
    }
}
