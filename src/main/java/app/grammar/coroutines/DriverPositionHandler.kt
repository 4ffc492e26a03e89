/*
 * Stores a horizontal position reported by the UI as the state's centerX.
 */
package app.grammar.coroutines

import androidx.compose.ui.unit.Dp
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class DriverPositionHandler {

    suspend fun handle(
        store: StoreScope<GrammarGameState, GameAction>,
        positionX: Float
    ) {
        store.reduce {
            // The float is wrapped as Dp with no unit conversion, so 120f is stored as 120.dp.
            state.copy(
                centerX = Dp(positionX)
            )
        }

    }
}
