package app.stand

/** Holds the lobby socket's client and address that a SocketHandler connects through. */
interface StandStoreApi
