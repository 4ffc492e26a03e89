package app.wallet5

interface ItemRemover {

    /**
     * Returns nothing, so callers get no signal about whether the key existed.
     */
    suspend fun removeItem(key: String)
}
