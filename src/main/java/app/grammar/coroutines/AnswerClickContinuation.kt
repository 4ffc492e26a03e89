package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import game.model.AnswerModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn

internal suspend fun StoreScope<GrammarGameState>.onAnswerClick(
    viewModel: GrammarGameViewModel,
    model: AnswerModel
) {
    // Clicks that arrive while no question is loaded are ignored.
    val question = state.question ?: return
    // Type 1 runs the quiz flow; every other type, unknown ones included, runs the constructor
    // flow.
    when (question.type) {
        1 ->
            collectLatestIn(viewModel, QuizQuestionCoroutine(viewModel, question, model))
        else ->
            collectLatestIn(viewModel, ConstructorQuestionCoroutine(viewModel, question, model))
    }
}
