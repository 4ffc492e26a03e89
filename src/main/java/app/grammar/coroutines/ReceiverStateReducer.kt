package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Refreshes grammar, resources, game id and start time but keeps gameState, so a game in Countdown
 * stays in Countdown.
 */
class ReceiverStateReducer(
    private val viewModel: GrammarGameViewModel,
    private val data: GameResponseModel.RegisterData
) : (SimpleContext<GrammarGameState>) -> GrammarGameState {

    override fun invoke(scope: SimpleContext<GrammarGameState>): GrammarGameState {

        // Grammar comes from the view model's state, not from the registration data.
        val grammar = viewModel.state.grammar
        val resources = data.receiver.resources

        // The start time reads the system clock directly, unlike PreviewStateReducer.
        return scope.state.copy(
            data = grammar,
            resources = resources,
            gameStartTime = System.currentTimeMillis(),
            gameId = data.receiver.gameId
        )
    }
}
