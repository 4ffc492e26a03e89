/*
 * Handles the leave click by sending an exit-lobby message over the socket. Only when that send
 * succeeds does it record the termination and exit the game. A failed send is just logged, so the
 * player stays in the game.
 */
package app.pvp.socket

import android.util.Log
import app.messages.LobbyServer
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import logging.Logger
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import pvp.analytics.PvpTerminatedLogger

internal class OnLeaveClickCoroutine(private val viewModel: PvpGameViewModel) :
    suspend (SimpleSyntax<PvpGameState, GameAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PvpGameState, GameAction>) {

        runCatching {

            // The exit request names the lobby by the lobbyId and lobbyTimestamp from the current
            // state.
            viewModel.socketHandler.sendMessage (
                viewModel.exitLobby(LobbyServer(requestId = syntax.state.lobbyId, timestamp = syntax.state.lobbyTimestamp))
            )

        }.onSuccess {

            // Reason user_exit records this as a player-initiated leave, and it is handled before
            // onExit runs.
            viewModel.pvpInteractor.handleProfile(PvpTerminatedLogger(interactor = viewModel.pvpInteractor, reason = "user_exit"))
            viewModel.onExit()

        }.onFailure { throwable ->

            Logger.run {
                tag("AppSocket")
                log("Failure Lobby ${Log.getStackTraceString(throwable)}")
            }

        }
    }
}
