package com.example.englishapp.feature.grammar.test.view

import com.example.englishapp.model.data.grammar_test.QuestionItem
import app.grammartest.WsGrammarTestState as GrammarTestState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<GrammarTestState, WsGrammarTestEvent>.handleAnswer(
    result: Boolean?,
) {

    // A null result means there is nothing to score, so the state stays unchanged and no event is
    // posted.
    if (result == null) {
        return
    }

    // Scores against the last question in userList, the one just answered. If that is not a
    // Question, the state is untouched but feedback is still posted.
    val userQuestion = state.userList.lastOrNull() as? QuestionItem.Question

    if (userQuestion != null) {
        // appends 1 for a correct answer, 0 otherwise
        val bitmask = state.bitmask + (if (result) 1 else 0)

        reduce {
            state.copy(
                correctAnswerList = if (result) {
                    state.correctAnswerList.plus(userQuestion)
                } else {
                    state.correctAnswerList
                },
                incorrectAnswerList = if (result) {
                    state.incorrectAnswerList
                } else {
                    state.incorrectAnswerList.plus(userQuestion)
                },
                bitmask = bitmask
            )
        }
    }

    if (result) {
        postSideEffect(WsGrammarTestEvent.CorrectAnswerEvent)
    } else {
        postSideEffect(WsGrammarTestEvent.IncorrectAnswerEvent)
    }
}
