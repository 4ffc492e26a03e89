/*
 * Implements StoredValueProvider by returning the string produced by the backup repository's
 * upload call.
 */
package app.wallet5

import app.wallet.backup.WalletBackupRepository

class BackupPhraseSource(
    private val walletBackupRepository: WalletBackupRepository
) : StoredValueProvider {

    override suspend fun getStoredValue(): String {
        return walletBackupRepository.upload()
    }
}
