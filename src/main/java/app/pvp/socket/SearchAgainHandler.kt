/*
 * Restarts the lobby search. It clears any stored error, then sends a profile request built from
 * the lobby id and timestamp over the socket. If building or sending fails, the failure is logged
 * instead of thrown.
 */
package app.pvp.socket

import android.util.Log
import app.messages.LobbyServer
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import logging.Logger
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class SearchAgainHandler(private val viewModel: PvpGameViewModel) : suspend (StoreScope<PvpGameState, GameAction>) -> Unit {

    override suspend fun invoke(scope: StoreScope<PvpGameState, GameAction>) {
        // The error is cleared first, so it stays cleared even when the send below fails.
        scope.reduce {
            state.copy(
                error = null,
            )
        }
        runCatching {
            viewModel.socketHandler.sendMessage(
                viewModel.sendProfileRequest(
                    LobbyServer(
                        scope.state.lobbyId,
                        scope.state.lobbyTimestamp
                    )
                ),
            )
        }.onFailure {
            val logger = Logger
            logger.tag("AppSocket")
            logger.log("Failure Lobby ${Log.getStackTraceString(it)}")
        }
    }
}
