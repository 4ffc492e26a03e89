package app.grammar.coroutines

import app.game2.ScreenState
import app.model.items.GameQuestion
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun <SE : Any> FailureDataHandler(
    s: SimpleSyntax<GrammarGameState, SE>,
    viewModel: GrammarGameViewModel,
    it: GameResponseModel.FailureData
) {
    // Every failure raises both failedCount and innerError by one, and hearts are replaced by the
    // count from the response.
    s.reduce {
        state.copy(
            screenState = ScreenState.Error,
            errorText = viewModel.fillTemplate(
                state.question?.targetTask,
                it.message ?: ""
            ),
            hearts = it.healthCount,
            failedCount = (state.failedCount + 1),
            gameQuestion = it.question?.let {
                // If the response has no question, gameQuestion becomes null.
                GameQuestion(
                    it.id,
                    it.type,
                    it.title,
                    it.text,
                    it.options,
                    it.targetTask,
                    it.answer
                )
            },
            cardId = it.cardId ?: 0,
            innerError = state.innerError + 1
        )
    }
}
