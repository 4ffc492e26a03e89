/*
 * Clears the word highlight by setting translateIndex to -1 and translate to null.
 */
package app.grammar.coroutines

import orbit.syntax.ReduceScope

internal object ClearHighlightReducer : (ReduceScope<GrammarGameState>) -> GrammarGameState by {
    it.state.copy(
        translateIndex = -1,
        translate = null
    )
}
