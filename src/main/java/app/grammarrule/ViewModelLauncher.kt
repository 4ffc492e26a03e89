package app.grammarrule

import app.grammar.state.GrammarRuleState
import com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel
import orbit.syntax.e_2

class ViewModelLauncher(
    private val viewModel: GrammarRuleViewModel,
) : (GrammarRuleState) -> Unit {

    /**
     * Builds a new GrammarRuleLoader on every call and passes it with the view model to e_2.b.
     */
    override fun invoke(state: GrammarRuleState) {
        e_2.b(
            viewModel,
            GrammarRuleLoader(viewModel, null),
        )
    }
}
