/*
 * Implements ItemStorer by passing the given key straight to the backup repository's delete call.
 */
package app.wallet5

import app.wallet.backup.WalletBackupRepository

class DateFormats(
    private val walletBackupRepository: WalletBackupRepository
) : ItemStorer {

    override suspend fun storeItem(key: String) {
        walletBackupRepository.delete(key)
    }
}
