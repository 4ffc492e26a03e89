/*
 * Holds a WebSocketClient, seen through the WebSocketStore alias, and a StandRepository to satisfy
 * StandStoreApi; it adds no behavior of its own.
 */
package app.stand

import app.stand.repository.StandRepository
import websocket.WebSocketClient
import websocket.WebSocketStore as WebSocketTransport

class StandStore(
    standService: WebSocketClient,
    standRepository: StandRepository,
) : StandStoreApi {
    val client: WebSocketTransport = standService
    val urlProvider: StandRepository = standRepository
}
