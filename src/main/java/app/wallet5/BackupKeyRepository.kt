/*
 * Adapts the backup repository to ValueReader by returning whatever its find call yields,
 * including null.
 */
package app.wallet5

import app.wallet.backup.WalletBackupRepository

class BackupKeyRepository(
    private val walletBackupRepository: WalletBackupRepository
) : ValueReader {

    override suspend fun readStoredValue(): String? {
        return walletBackupRepository.find()
    }
}
