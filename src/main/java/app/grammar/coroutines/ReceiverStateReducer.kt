package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Refreshes the receiver and the start time but keeps gameState, so a game in Countdown
 * stays in Countdown.
 */
internal class ReceiverStateReducer(
    private val viewModel: GrammarGameViewModel,
    private val data: GameResponseModel.RegisterData
) : (SimpleContext<GrammarGameState>) -> GrammarGameState {

    override fun invoke(scope: SimpleContext<GrammarGameState>): GrammarGameState {

        // The receiver comes from the registration data. The start time reads the system clock
        // directly, unlike PreviewStateReducer.
        return scope.state.copy(
            name = data.base.name,
            avatarLose = data.base.avatarLose,
            negativeEmotion = data.base.negative,
            startTime = System.currentTimeMillis()
        )
    }
}
