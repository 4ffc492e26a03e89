/*
 * Dismisses the word highlight by applying ClearHighlightReducer to the store state.
 */
package app.grammar.coroutines

import orbit.syntax.StoreScope
import orbit.syntax.reduce

internal suspend fun StoreScope<GrammarGameState, GameAction>.onWordHighlightDismiss() {
    reduce(ClearHighlightReducer)
}
