/*
 * Resets the combo change and explosion flags in the stored game state while keeping every other
 * combo field.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class ComboChangeHandler(
    private val scope: StoreScope<PvpGameState, GameAction>
) {

    suspend fun invoke() {
        // A null combo stays null.
        val newCombo = scope.state.combo?.copy(isComboChange = false, isComboExplosion = false)
        scope.reduce {
            state.copy(combo = newCombo)
        }
    }
}
