package app.stand

import app.stand.repository.StandRepository
import app.websocket.WebSocketClient
import app.websocket.WebSocketTransport

/**
 * Stored only as a WebSocketTransport, so WebSocketClient must be assignable to it.
 */
class StandStore(
    standService: WebSocketClient,
    standRepository: StandRepository,
) : StandStoreApi {
    /**
     * Members of this class see the service only through the WebSocketTransport type.
     */
    val standService: WebSocketTransport = standService
    val standRepository: StandRepository = standRepository
}
