package app.grammar.coroutines

import orbit.syntax.StoreScope
import orbit.syntax.reduce

/**
 * Reducer that sets restoreError to the given text and keeps every other field.
 */
class ErrorRestoreContinuation(private val errorMessage: String) {
    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        reduce { state.copy(restoreError = errorMessage) }
    }
}
