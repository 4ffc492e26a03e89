package app.wallet5

interface ClipboardWriterAction {
    /**
     * Takes an address and a message; implementations decide how each is used.
     */
    suspend fun copyToClipboard(address: String, msg: String)
}
