/*
 * Posts OnFailedConnectionAction(true) as a side effect when reconnection fails and leaves the
 * state untouched.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

suspend fun StoreScope<PvpGameState, GameAction>.handleGameReconnectionFailed() {
    postSideEffect(GameAction.OnFailedConnectionAction(true))
}
