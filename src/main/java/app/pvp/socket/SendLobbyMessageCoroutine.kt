/*
 * Forwards a payload, which may be null, to the view model's socketHandler rather than its
 * messenger, without reading or changing the scope's state.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import orbit.syntax.StoreScope
import okio.ByteString as SocketPayload

suspend fun StoreScope<PvpGameState, GameAction>.sendLobbyMessage(
    viewModel: PvpGameViewModel,
    message: SocketPayload?
) {
    viewModel.socketHandler.sendMessage(message)
}
