/*
 * When the view is ready, connects the socket handler with the lobby listener; runCatching
 * swallows any exception thrown by connect.
 */
package app.pvp.socket

import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import orbit.syntax.StoreScope
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState

suspend fun StoreScope<PvpGameState, GameAction>.onViewReady(viewModel: PvpGameViewModel) {
    kotlin.runCatching {
        viewModel.socketHandler.connect(viewModel.lobbyListener)
    }
}
