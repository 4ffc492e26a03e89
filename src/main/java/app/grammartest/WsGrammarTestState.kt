/*
 * Immutable Orbit state for the grammar test. Updates replace it through copy, as the question
 * handler does when it appends to userList.
 */
package app.grammartest

import app.tier.Tier
import com.example.englishapp.model.data.grammar_test.QuestionItem

data class WsGrammarTestState(
    val isResult: Boolean,
    val level: Tier,
    val userList: List<QuestionItem>,
    val correctAnswerList: List<QuestionItem.Question>,
    val incorrectAnswerList: List<QuestionItem.Question>,
    val bitmask: String,
    val gameId: String,
)
