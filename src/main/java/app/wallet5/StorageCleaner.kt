package app.wallet5

interface  StorageCleaner {

    /**
     * No key is taken, so no single entry is chosen.
     */
    suspend fun clearAll()
}
