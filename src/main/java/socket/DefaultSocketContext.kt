package socket

import app.network.UrlResolver
import com.squareup.moshi.Moshi
import stand.StandRepository
import websocket.WebSocketClient

/**
 * What the game socket works with: the WebSocket [client], the JSON setup [moshi] and where to
 * connect ([settings]).
 */
class DefaultSocketContext(
    val client: WebSocketClient,
    val moshi: Moshi,
    val settings: SocketSettings,
)

/** The game socket's address: the game host of the selected backend stand. */
class SocketSettings(
    private val standRepository: StandRepository,
    private val urlResolver: UrlResolver,
) {
    fun socketUrl(): String = urlResolver.getGameSocketUrl(standRepository.baseUrl).orEmpty()
}
