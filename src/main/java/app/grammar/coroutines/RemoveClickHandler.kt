/*
 * Deletes the last entered item from the game's user input, and does nothing when the input list
 * is already empty.
 */
package app.grammar.coroutines

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class RemoveClickHandler {
    suspend fun handle(scope: SimpleSyntax<GrammarGameState, GameAction>) {
        if (scope.state.userInput.isEmpty()) return
        scope.reduce { state.copy(userInput = state.userInput.dropLast(1)) }
    }
}
