/*
 * Supplies the screen's GrammarExplanation by reading the arg_explain_answer entry from
 * SavedStateHandle, throwing when it is absent.
 */
package solrovel

import androidx.lifecycle.SavedStateHandle
import grammar.GrammarExplanation

class SolroVelArgs(
    private val savedStateHandle: SavedStateHandle
) : () -> GrammarExplanation {

    override fun invoke(): GrammarExplanation =
        requireNotNull(savedStateHandle.get<GrammarExplanation>("arg_explain_answer"))
}
