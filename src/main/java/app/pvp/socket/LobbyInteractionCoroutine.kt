/*
 * Reacts to one lobby server event by checking its parts in a fixed order: joined, then
 * playerJoined, then matched, then error. Both joining events play a sound when music is enabled
 * and rebuild the player rows through RankingBuilder. A newly joined player also sets the
 * countdown and bet and starts the timer. A match stores the game id and connects the game socket,
 * and known error codes each launch their own handler.
 */
package app.pvp.socket

import app.messages.LobbyServer
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import app.socket.SocketMessengerImpl
import app.socket.data.DefaultRepository
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect
import orbit.syntax.reduce
import org.letmespeak.R
import logging.Logger
import websocket.WebSocketClient
import app.ranking.RankingBuilder

class LobbyInteractionCoroutine(
    private val event: LobbyServer,
    private val model: PvpGameViewModel
) {
    suspend fun StoreScope<PvpGameState, GameAction>.invoke() {
        // The early return means a joined part is handled alone, even if the event also carries
        // other parts.
        event.joined?.let { joined ->
            if (model.mediaPlayers.settings.isMusicEnabled()) {
                model.mediaPlayers.play(R.raw.pvp_player_found)
            }
            // rankingProvider must be a RankingBuilder; any other type throws ClassCastException
            // here.
            val rows = with(model.rankingProvider as RankingBuilder) {
                buildPlayerRows(
                    ruleId = model.profile.entityId,
                    myId = joined.my_id,
                    players = joined.players
                )
            }
            reduce {
                state.copy(
                    myId = joined.my_id,
                    players = rows
                )
            }
            return
        }

        event.playerJoined?.let { lobby ->
            if (model.mediaPlayers.settings.isMusicEnabled()) {
                model.mediaPlayers.play(R.raw.pvp_player_found)
            }
            // lobby.time is compared to the epoch-millisecond clock and the gap is cut to whole
            // seconds, e.g. 30,500 ms ahead gives 30; a time already past gives zero or less.
            val timer = (lobby.time - System.currentTimeMillis()) / 1000
            reduce {
                val rows = with(model.rankingProvider as RankingBuilder) {
                    buildPlayerRows(
                        ruleId = model.profile.entityId,
                        myId = lobby.my_id,
                        players = lobby.players
                    )
                }
                state.copy(
                    myId = lobby.my_id,
                    time = timer,
                    players = rows,
                    bet = model.profile.bet.toInt()
                )
            }
            // The countdown starts after time is in state, because TimerCoroutine stops at once
            // when time is zero or less.
            model.collectLatestIn { with(TimerCoroutine()) { invoke() } }
            return
        }

        // Errors are only handled when the event carries no match
        event.matched?.let {
            reduce {
                state.copy(connectGameId = it.game_id)
            }
            // runCatching keeps a failed cast or connect from escaping; StartAction is posted only
            // when matched carries no url.
            it.url?.url?.let { url ->
                runCatching {
                    val socketMessenger =
                        (model.messenger as SocketMessengerImpl).messenger as DefaultRepository
                    Logger.tag("AppSocket")
                    Logger.log("Connect")
                    (socketMessenger.client as WebSocketClient).connect(model.gameSocketListener, url)
                }
            } ?: postSideEffect(GameAction.StartAction)
        } ?: event.error?.let { error ->
            when (error.code) {
                // Each known error code starts its own handler through collectLatestIn; any other
                // code is ignored.
                LobbyServer.Error.ErrorCode.ERROR_CODE_CANT_HOLD -> model.collectLatestIn(OnHoldExceptionCoroutine(model))
                LobbyServer.Error.ErrorCode.ERROR_CODE_PVP_OFFLINE -> model.collectLatestIn(OnOfflineExceptionCoroutine())
                LobbyServer.Error.ErrorCode.ERROR_CODE_TIMEOUT -> model.collectLatestIn { onTimeoutException(model) }
                else -> {}
            }
        }
    }
}
