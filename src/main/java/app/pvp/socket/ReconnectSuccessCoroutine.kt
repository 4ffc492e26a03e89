/*
 * Posts OnFailedConnectionAction(false) as a side effect after a successful reconnect and leaves
 * the state untouched.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

suspend fun StoreScope<PvpGameState, GameAction>.handleGameReconnectSuccess() {
    postSideEffect(GameAction.OnFailedConnectionAction(false))
}
