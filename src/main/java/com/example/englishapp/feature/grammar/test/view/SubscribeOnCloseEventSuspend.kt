/*
 * Posts a CloseDialogEvent for every value on the bus's resultFlow, whatever the value is. Typed
 * Nothing, so it returns only by cancellation or an exception.
 */
package com.example.englishapp.feature.grammar.test.view

import app.grammartest.WsGrammarTestState as GrammarTestState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<GrammarTestState, WsGrammarTestEvent>.subscribeOnCloseEvent(
    model: WsGrammarTestViewModel,
): Nothing = model.grammarEventBus.resultFlow.collect {
    postSideEffect(
        sideEffect = WsGrammarTestEvent.CloseDialogEvent
    )
}
