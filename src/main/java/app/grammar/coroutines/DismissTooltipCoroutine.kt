/*
 * Hides the restore tooltip by clearing its flag and changes nothing else in the state.
 */
package app.grammar.coroutines

import orbit.syntax.StoreScope
import orbit.syntax.reduce

class DismissTooltipCoroutine {
    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
         reduce {
            state.copy(isShowRestoreTooltip = false)
        }
    }
}
