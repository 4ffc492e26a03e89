/*
 * Adapts WalletCoreApi to BackupPhraseFetcher: fetchBackupPhrase returns the string from
 * getSeedPhrase directly.
 */
package app.wallet5

import wallet3.WalletCoreApi

class WalletRepositorySource(
    private val walletRepository: WalletCoreApi
) : BackupPhraseFetcher {

    override suspend fun fetchBackupPhrase(): String {
        return walletRepository.getSeedPhrase()
    }
}
