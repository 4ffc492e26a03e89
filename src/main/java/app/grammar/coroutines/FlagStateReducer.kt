/*
 * Reducer that copies the state with isAlreadyStarted set to the constructor flag, keeping every
 * other field.
 */
package app.grammar.coroutines

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class FlagStateReducer(
    private val enabled: Boolean
) : (SimpleContext<GrammarGameState>) -> GrammarGameState {

    override fun invoke(scope: SimpleContext<GrammarGameState>): GrammarGameState {
        return scope.state.copy(isAlreadyStarted = enabled)
    }
}
