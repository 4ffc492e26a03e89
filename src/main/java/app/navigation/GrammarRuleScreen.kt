/*
 * Opens GrammarRuleFragment with the five constructor values passed positionally into a
 * GrammarLink under "arg_grammar_rule". ScreenActions.openGrammarRule fills them, so its
 * grammarLink lands in grammarTitle and its name in grammarDescription; only title may be null.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.grammar.data.Phase
import app.grammar.link.GrammarLink
import app.grammarrule.GrammarRuleFragment
import router.FragmentFactory

class GrammarRuleScreen(
    private val grammar: String,
    private val grammarTitle: String,
    private val phases: Phase,
    private val grammarDescription: String,
    private val title: String?
) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        val arg = GrammarLink(grammar, grammarTitle, phases, grammarDescription, title)
        return GrammarRuleFragment().apply {
            arguments = bundleOf("arg_grammar_rule" to arg)
        }
    }
}
