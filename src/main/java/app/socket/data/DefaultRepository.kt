/*
 * Exposes the supplied WebSocketClient through a property typed as WebSocketStore.
 */
package app.socket.data

import websocket.WebSocketClient
import websocket.WebSocketStore

class DefaultRepository(
    store: WebSocketClient,
) : SocketWrapper {
    val client: WebSocketStore = store
}
