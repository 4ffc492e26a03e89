/*
 * Applies a failed-answer response to the grammar game state in one reduce. The screen switches to
 * Error, the right answer is filled into the current question's template, and the response's
 * hearts, restore cost and next question replace the local values.
 */
package app.grammar.coroutines

import app.game2.ScreenState
import app.model.items.GameQuestion
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> FailureDataHandler(
    s: SimpleSyntax<GrammarGameState, SE>,
    viewModel: GrammarGameViewModel,
    it: GameResponseModel.FailureData
) {
    s.reduce {
        // Both failedCount and innerError go up by one for each failure. A missing right answer is
        // passed to the template as an empty string, and a missing restore cost becomes 0.
        state.copy(
            gameState = ScreenState.Error,
            rightAnswer = viewModel.fillTemplate(
                state.question?.targetTask,
                it.ra ?: ""
            ),
            hearts = it.h,
            failedCount = (state.failedCount + 1),
            nextQuestion = it.q?.let {
                // If the response has no question, nextQuestion becomes null.
                GameQuestion(it.answers, it.hearts, it.index, it.targetTask, it.nativeTask, it.type, it.goal)
            },
            restoreCost = it.rc ?: 0,
            innerError = state.innerError + 1
        )
    }
}
