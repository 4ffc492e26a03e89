package app.wallet5

interface  StorageCleaner {

    /**
     * No key is taken, unlike ItemRemover.removeItem, so no single entry is chosen.
     */
    suspend fun clearAll()
}
