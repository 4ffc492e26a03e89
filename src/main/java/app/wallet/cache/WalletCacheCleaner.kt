package app.wallet.cache

interface WalletCacheCleaner {
    suspend fun clearCache()
}
