/*
 * Turns a grammar question from the socket into a QuestionItem.Question, scores the previous
 * answer through handleAnswer, and then appends the new question to userList in the Orbit state.
 */
package app.grammartest

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.test.view.handleAnswer
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestEvent
import com.example.englishapp.model.data.grammar_test.QuestionItem
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun questionCoroutine(
    viewModel: WsGrammarTestViewModel,
    grammarQuestion: GameResponseModel.GrammarTestQuestionResponseModel,
    scope: SimpleSyntax<WsGrammarTestState, WsGrammarTestEvent>,
) {
    // Every field falls back to an empty string. A null or short answers list leaves the missing
    // variants empty, so a two-item list leaves answer_3 empty, and any answers past the third are
    // dropped.
    val question =
        QuestionItem.Question(
            question = grammarQuestion.question.orEmpty(),
            variants =
                QuestionItem.AnswerVariants(
                    answer_1 = grammarQuestion.answers?.getOrNull(0).orEmpty(),
                    answer_2 = grammarQuestion.answers?.getOrNull(1).orEmpty(),
                    answer_3 = grammarQuestion.answers?.getOrNull(2).orEmpty(),
                ),
            grammar = grammarQuestion.grammar.orEmpty(),
        )
    // Called before the reduce, so the verdict on the previous answer is scored before the question is added.
    viewModel.blockingIntent { handleAnswer(grammarQuestion.isRight) }
    // Builds a new list with the question at the end, so earlier entries keep their order and the
    // state is replaced through copy.
    scope.reduce { state.copy(userList = state.userList + question) }
}
