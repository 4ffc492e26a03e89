/*
 * Forwards a payload, which may be null, to the view model's messenger; unlike sendLobbyMessage,
 * it bypasses socketHandler.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import orbit.syntax.StoreScope
import okio.ByteString as SocketPayload

suspend fun StoreScope<PvpGameState, GameAction>.sendGameMessage(
    viewModel: PvpGameViewModel,
    message: SocketPayload?
) {
    viewModel.messenger.sendMessage(message)
}
