/*
 * Restarts a grammar round by passing ResetStateReducer to the store's reduce, keeping profile and
 * rule.
 */
package app.grammar.coroutines

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class OnResetStateJob {

    suspend fun run(store: SimpleSyntax<GrammarGameState, GameAction>) = with(store) {
        reduce(ResetStateReducer)
    }
}
