/*
 * Passes the level in the current Orbit state to produceLevel on the view model's grammar event
 * bus, reading the state when called.
 */
package app.grammartest

import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestEvent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

suspend fun continueClickedCoroutine(
    viewModel: WsGrammarTestViewModel,
    scope: SimpleSyntax<WsGrammarTestState, WsGrammarTestEvent>,
) {
    viewModel.grammarEventBus.produceLevel(scope.state.level)
}
