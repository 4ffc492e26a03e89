/*
 * Reacts to a reward being dismissed by setting russianToPlay to true in the grammar game state,
 * using one shared stateless reducer. It takes a syntax whose side-effect type is Any.
 */
package app.grammar.coroutines

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class RewardDismissHandler {
    suspend operator fun invoke(state: SimpleSyntax<GrammarGameState, Any>) {
        state.reduce(RewardDismissReducer.reducer)
    }

    internal class RewardDismissReducer : (SimpleContext<GrammarGameState>) -> GrammarGameState {
        override fun invoke(
            scope: SimpleContext<GrammarGameState>,
        ): GrammarGameState = scope.state.copy(russianToPlay = true)

        companion object {
            val reducer = RewardDismissReducer()
        }
    }
}
