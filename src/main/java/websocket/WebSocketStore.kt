package websocket

/** The socket client as the match's repositories keep it (WebSocketClient). */
interface WebSocketStore
