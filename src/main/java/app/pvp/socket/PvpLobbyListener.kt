/*
 * Turns lobby socket callbacks into view model intents. Start clears the failed-connection flag,
 * stop dispatches the close handler after one second, and done reports reconnection failure. Each
 * payload passed to onError is decoded as a LobbyServer message. Its request id and timestamp are
 * stored as the lobby id and timestamp, createAltRequest turns it into a reply, and that reply is
 * sent in a separate intent.
 */
package app.pvp.socket

import android.util.Log
import app.messages.LobbyServer
import app.pvp.state.GameAction
import app.speech3.SpeechCallback
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel.Companion.createAltRequest
import kotlinx.coroutines.delay
import okio.ByteString
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber

internal class PvpLobbyListener(private val viewModel: PvpGameViewModel) : SpeechCallback {

    override fun onStart() {
        viewModel.intent {
            postSideEffect(GameAction.OnFailedConnectionAction(false))
        }
    }

    override fun onStop() {
        viewModel.intent {
            // The one-second pause runs inside its own intent, so the close handler is dispatched
            // as another intent afterwards.
            delay(1000)
            viewModel.intent(
                CloseLobbySocketHandler(
                    viewModel
                )
            )
        }
    }

    override fun onWordSpoken(result: String?) = Unit

    override fun onDone() {
        viewModel.intent { handleGameReconnectionFailed() }
    }

    override fun onError(byte: ByteString?) {
        viewModel.intent {
            // A null payload ends the intent with no state change and no log.
            if (byte == null) return@intent
            // A failure in decoding, request building or dispatch skips the later steps and logs
            // the stack trace. The send itself runs in a new intent, so its own errors are not
            // caught by this chain.
            runCatching {
                LobbyServer.ADAPTER.decode(byte)
            }.onSuccess { message ->
                reduce {
                    state.copy(
                        lobbyId = message.requestId,
                        lobbyTimestamp = message.timestamp
                    )
                }
            }.mapCatching { message ->
                viewModel.createAltRequest(state, message)
            }.mapCatching { action ->
                viewModel.intent { sendLobbyMessage(viewModel, message = action) }
            }.onFailure {
                // The tag applies only to the next Timber call on this thread.
                Timber.tag("AppSocket")
                Timber.d("Failure Lobby ${Log.getStackTraceString(it)}")
            }
        }
    }
}
