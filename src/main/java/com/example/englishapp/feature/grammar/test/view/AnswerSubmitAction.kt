/*
 * Turns an answer pick into a view-model intent that hands the answer, which may be null, to
 * answerClickedCoroutine.
 */
package com.example.englishapp.feature.grammar.test.view

import com.example.englishapp.model.data.grammar_test.QuestionItem
import app.grammartest.answerClickedCoroutine
import org.orbitmvi.orbit.syntax.simple.intent

class AnswerSubmitAction(private val view: WsGrammarTestFragment) :
    (QuestionItem.Question, String?) -> Unit {
    override fun invoke(question: QuestionItem.Question, answer: String?) {
        // The view model is read on every call, not once at construction.
        val viewModel = view.viewModel

        viewModel.intent {
            answerClickedCoroutine(
                viewModel = viewModel,
                answer = answer
            )
        }
    }
}
