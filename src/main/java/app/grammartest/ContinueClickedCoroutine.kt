package app.grammartest

import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

suspend fun continueClickedCoroutine(
    viewModel: WsGrammarTestViewModel,
    scope: SimpleSyntax<WsGrammarTestState, *>,
) {
    // The level is taken from the state as it is at the moment of the click.
    viewModel.levelProducer.produceLevel(scope.state.level)
}
