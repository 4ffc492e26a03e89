package app.grammar.coroutines

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import s70.g0_2

class RemoveClickHandler {
    suspend fun handle(scope: SimpleSyntax<GrammarGameState, GameAction>) {
        // An empty input is left unchanged, so g0_2.B never receives an empty list.
        if (scope.state.userInput.isEmpty()) return
        scope.reduce { state.copy(userInput = g0_2.B(state.userInput)) }
    }
}
