package app.wallet.backup

import java.io.Serializable

interface WalletBackupRepository {
    suspend fun upload(): String
    /**
     * find and download may return null; delete takes the same id.
     */
    suspend fun find(): Serializable?
    suspend fun download(id: String): Serializable?
    suspend fun delete(id: String)
}
