/*
 * Runs ViewReadyCoroutine in a new Orbit intent each time it is invoked; it ignores the state it
 * is passed.
 */
package grammar.main.coroutines

import app.grammar.GrammarMainState
import com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class ModeChangeHandler(
    private val viewModel: GrammarMainViewModel
) : (GrammarMainState) -> Unit {

    override fun invoke(p1: GrammarMainState) {
        viewModel.intent { ViewReadyCoroutine(viewModel)(this) }
    }
}
