/*
 * Reducer that sets centerY to the stored driverY and keeps every other state field.
 */
package app.grammar.coroutines

import orbit.syntax.StoreScope
import orbit.syntax.reduce

class DriverPositionContinuation(private val driverY: Float) {
    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        reduce { state.copy(centerY = driverY) }
    }
}
