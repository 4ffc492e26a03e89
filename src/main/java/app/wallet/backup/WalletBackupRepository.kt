/*
 * Contract for uploading, finding, downloading and deleting a remote wallet backup.
 */
package app.wallet.backup


interface WalletBackupRepository {
    suspend fun upload(): String
    suspend fun find(): String?
    suspend fun download(id: String): String?
    suspend fun delete(id: String)
}
