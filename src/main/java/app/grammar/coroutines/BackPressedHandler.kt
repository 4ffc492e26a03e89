/*
 * Routes a back press by the current game state: a paused game runs BackCoroutine in a new intent,
 * a finished game calls onActionClick in a new intent, and any other state exits the session at
 * once.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

class BackPressedHandler(
    private val viewModel: GrammarGameViewModel,
) {
    suspend operator fun invoke(
        state: SimpleSyntax<GrammarGameState, GameAction>,
    ) {
        val grammarGameState = state.state
        if (grammarGameState.isGamePaused) {
            viewModel.intent {
                with(BackCoroutine(viewModel)) { invoke() }
            }
        } else if (viewModel.isFinishedStatus(grammarGameState.gameState)) {
            viewModel.intent {
                onActionClick(viewModel)
            }
        } else {
            viewModel.sessionManager.exit()
        }
    }
}
