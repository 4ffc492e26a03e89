/*
 * Contract for writing a named key file and deleting it again.
 */
package app.wallet.backup

import okio.Path

interface WalletBackupFileService {
    fun writeKeyFile(fileName: String, encryptedBackup: String): Path
    fun deleteKeyFile(fileName: String)
}
