package app.socket.data

/** Holds the socket client that a SocketMessenger sends through. */
interface SocketWrapper
