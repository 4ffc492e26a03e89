/*
 * Posts a side effect asking the view to hide the combo action, without touching state.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

class ComboExplosionHandler2(
    private val scope: StoreScope<PvpGameState, GameAction>
) {

    suspend fun invoke() {
        scope.postSideEffect(GameAction.OnShowComboAction(false))
    }
}
