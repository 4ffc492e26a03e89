/*
 * Hides the restore prompt by clearing isShowRestore and copies all other state unchanged.
 */
package app.grammar.coroutines

import orbit.syntax.ReduceScope

internal object ResetRestoreReducer : (ReduceScope<GrammarGameState>) -> GrammarGameState by {
    it.state.copy(isShowRestore = false)
}
