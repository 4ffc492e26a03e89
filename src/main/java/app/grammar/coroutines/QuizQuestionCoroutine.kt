package app.grammar.coroutines

import app.model.items.GameQuestion
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import game.model.AnswerModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

/**
 * A quiz question (type 1) is answered by one choice, sent at once; the socket's answer data moves
 * the game on (AnswerDataHandler).
 */
class QuizQuestionCoroutine(
    private val viewModel: GrammarGameViewModel,
    private val question: GameQuestion,
    private val model: AnswerModel
) {
    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        reduce { state.copy(userAnswer = model.text, userInput = listOf(model)) }
        runCatching { viewModel.gameRepository.answer(model.text, question.index) }
    }
}
