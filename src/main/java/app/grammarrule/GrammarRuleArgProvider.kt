/*
 * Supplies the GrammarLink saved under "arg_grammar_rule"; calling it throws
 * IllegalArgumentException when that entry is absent.
 */
package app.grammarrule

import androidx.lifecycle.SavedStateHandle
import app.grammar.link.GrammarLink

class GrammarRuleArgProvider(private val savedState: SavedStateHandle) : () -> GrammarLink {

    override fun invoke(): GrammarLink {
        return requireNotNull(savedState.get<GrammarLink>("arg_grammar_rule"))
    }
}
