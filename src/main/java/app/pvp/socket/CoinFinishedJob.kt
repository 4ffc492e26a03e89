/*
 * After the coin phase, it sends an exit-game message for the current game id and timestamp, waits
 * two seconds, then marks the state ready.
 */
package app.pvp.socket

import app.messages.GameServer
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CoinFinishedJob(private val viewModel: PvpGameViewModel) {

    suspend fun SimpleSyntax<PvpGameState, GameAction>.execute() {
        // A failure in building or sending the message is swallowed, so the delay and the isReady
        // update still run.
        runCatching {
            val message = viewModel.exitGame(
                GameServer(
                    state.gameId,
                    state.gameTimestamp
                )
            )
            viewModel.messenger.sendMessage(message)
        }

        delay(2000)
        reduce {
            state.copy(isReady = true)
        }
    }
}
