package app.grammartest

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.test.view.HandleAnswerSuspend
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import com.example.englishapp.model.data.grammar_test.QuestionItem
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun questionCoroutine(
    viewModel: WsGrammarTestViewModel,
    grammarQuestion: GameResponseModel.GrammarTestQuestionResponseModel,
    scope: SimpleSyntax<WsGrammarTestState, *>,
) {
    // Missing fields become empty strings; fewer than three answers leave the later variants
    // empty, and answers after the third are dropped.
    val question =
        QuestionItem.Question(
            question = grammarQuestion.question.orEmpty(),
            answers =
                QuestionItem.AnswerVariants(
                    valueA = grammarQuestion.answers?.getOrNull(0).orEmpty(),
                    valueB = grammarQuestion.answers?.getOrNull(1).orEmpty(),
                    valueC = grammarQuestion.answers?.getOrNull(2).orEmpty(),
                ),
            correctAnswer = grammarQuestion.correctAnswer.orEmpty(),
        )
    // Called before the reduce, so the payload is handed over before the question is added.
    viewModel.blockingIntent(transformer = HandleAnswerSuspend(grammarQuestion.payload))
    // Appends without checking, so repeated questions are kept in arrival order.
    scope.reduce { state.copy(userList = state.userList + question) }
}
