/*
 * Posts a dialog event carrying the correctly answered questions collected in state.
 */
package com.example.englishapp.feature.grammar.test.view

import app.grammartest.WsGrammarTestState as GrammarTestState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<GrammarTestState, WsGrammarTestEvent>.onKnownClicked() {
    // With no correct answers nothing is posted, so the event's list is never empty.
    if (state.correctAnswerList.isNotEmpty()) {
        postSideEffect(
            sideEffect = WsGrammarTestEvent.ShowCorrectAnswerListDialog(
                list = state.correctAnswerList
            )
        )
    }
}
