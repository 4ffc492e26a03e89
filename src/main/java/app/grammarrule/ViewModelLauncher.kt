/*
 * Ignores the state passed in and starts an Orbit intent that runs load() with
 * GrammarRuleLoader(viewModel) as its receiver.
 */
package app.grammarrule

import app.grammar.state.GrammarRuleState
import com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class ViewModelLauncher(
    private val viewModel: GrammarRuleViewModel,
) : (GrammarRuleState) -> Unit {

    override fun invoke(state: GrammarRuleState) {
        viewModel.intent { with(GrammarRuleLoader(viewModel)) { load() } }
    }
}
