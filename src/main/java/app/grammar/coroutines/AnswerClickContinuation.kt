/*
 * Sends an answer click to a handler chosen by question type, launched as a new intent on the view
 * model rather than run in the current store scope.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import game.model.AnswerModel
import orbit.syntax.StoreScope
import org.orbitmvi.orbit.syntax.simple.intent

internal suspend fun StoreScope<GrammarGameState, GameAction>.onAnswerClick(
    viewModel: GrammarGameViewModel,
    model: AnswerModel
) {
    // Clicks that arrive while there is no current question are ignored.
    val question = state.question ?: return
    // Type 1 goes to the quiz handler, and every other type value goes to the constructor handler.
    when (question.type) {
        1 ->
            viewModel.intent { with(QuizQuestionCoroutine(viewModel, question, model)) { invoke() } }
        else ->
            viewModel.intent { with(ConstructorQuestionCoroutine(viewModel, question, model)) { invoke() } }
    }
}
