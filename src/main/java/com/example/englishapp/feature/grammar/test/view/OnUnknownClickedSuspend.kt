/*
 * Posts a dialog event carrying the incorrectly answered questions collected in state.
 */
package com.example.englishapp.feature.grammar.test.view

import app.grammartest.WsGrammarTestState as GrammarTestState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<GrammarTestState, WsGrammarTestEvent>.onUnknownClicked() {
    // With no wrong answers nothing is posted, so the event's list is never empty.
    if (state.incorrectAnswerList.isNotEmpty()) {
        postSideEffect(
            sideEffect = WsGrammarTestEvent.ShowIncorrectAnswerListDialog(
                list = state.incorrectAnswerList
            )
        )
    }
}
