/*
 * Callable with a state. Each call launches an intent running viewReadyCoroutine and ignores the
 * state passed in.
 */
package app.grammartest

import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class ViewModelLauncher(
    private val viewModel: WsGrammarTestViewModel,
) : (WsGrammarTestState) -> Unit {
    override fun invoke(state: WsGrammarTestState) {
        viewModel.intent { viewReadyCoroutine(viewModel) }
    }
}
