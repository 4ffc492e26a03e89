package app.grammar.coroutines

import app.model.items.GameQuestion
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import game.model.AnswerModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

/**
 * A question built from words (every type but the quiz): each chosen word fills the next gap of
 * the task ("___"); once every gap is filled the words are sent as the answer.
 */
class ConstructorQuestionCoroutine(
    private val viewModel: GrammarGameViewModel,
    private val question: GameQuestion,
    private val model: AnswerModel
) {
    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        val input = state.userInput + model
        val gaps = maxOf(1, question.targetTask.split("___").size - 1)
        reduce { state.copy(userInput = input) }
        if (input.size < gaps) return
        val answer = input.joinToString(" ") { it.text }
        reduce { state.copy(userAnswer = answer) }
        runCatching { viewModel.gameRepository.answer(answer, question.index) }
    }
}
