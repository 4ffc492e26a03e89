package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import app.game2.ScreenState

/**
 * Enters Preview and copies receiver fields from the registration data; fields not listed, such as
 * the question and hearts, keep their values.
 */
internal class PreviewStateReducer(
    private val viewModel: GrammarGameViewModel,
    private val data: GameResponseModel.RegisterData,
    private val countdownValue: Int
) : (SimpleContext<GrammarGameState>) -> GrammarGameState {
    override fun invoke(scope: SimpleContext<GrammarGameState>): GrammarGameState {
        // A missing isSoundEnabled in the data counts as false.
        return scope.state.copy(
            gameState = ScreenState.Preview,
            name = data.base.name,
            avatarLose = data.base.avatarLose,
            negativeEmotion = data.base.negative,
            maxCount = data.questionCount ?: scope.state.maxCount,
            startTime = viewModel.timeService.currentTimeMillis(),
            countdown = countdownValue,
        )
    }
}
