/*
 * Bridges socket callbacks to the view model and launches each reaction through collectLatestIn.
 * Start and done lead to the reconnect success and failure handlers, and stop runs
 * CloseGameSocketHandler after one second. An error payload is decoded as a GameServer message and
 * its id and timestamp are stored. It is then turned into a reply by handleResponse and sent back
 * with sendGameMessage, and a failure at any step is logged.
 */
package app.pvp.socket

import android.util.Log
import app.speech3.SpeechCallback
import okio.ByteString as Hash
import app.messages.GameServer
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel.Companion.handleResponse
import kotlinx.coroutines.delay
import logging.Logger
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce

class GameSocketListener(private val viewModel: PvpGameViewModel) : SpeechCallback {

    override fun onStart() {
        viewModel.collectLatestIn { handleGameReconnectSuccess() }
    }

    override fun onStop() {
        viewModel.collectLatestIn {
            // The close check runs only after a one second pause, so it reads the state as it is
            // at that moment.
            delay(1000L)
            viewModel.collectLatestIn(CloseGameSocketHandler(viewModel))
        }
    }

    override fun onWordSpoken(word: String?) = Unit

    override fun onDone() {
        viewModel.collectLatestIn { handleGameReconnectionFailed() }
    }

    override fun onError(hash: Hash?) {
        viewModel.collectLatestIn {
            // A null payload ends the handler without any effect.
            hash ?: return@collectLatestIn
            kotlin.runCatching {
                GameServer.ADAPTER
                    .decode(hash)
            }.onSuccess { response ->
                reduce {
                    state.copy(
                        gameId = response.id,
                        gameTimestamp = response.timestamp
                    )
                }
            }.mapCatching { response ->
                viewModel.handleResponse(response, state.connectGameId ?: "")
            }.mapCatching { cbor ->
                viewModel.collectLatestIn {
                    sendGameMessage(
                        viewModel, cbor
                    )
                }
            }.onFailure {
                val logger = Logger
                logger.tag("AppSocket")
                logger.log("Failure Lobby ${Log.getStackTraceString(it)}")
            }
        }
    }
}
