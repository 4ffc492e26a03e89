/*
 * Adapts WalletBackupRepository to ScopedTokenProvider: the requested scope goes straight to
 * download, and its nullable result is returned as is.
 */
package app.wallet5

import app.wallet.backup.WalletBackupRepository

class WalletBackupSource(
    private val walletBackupRepository: WalletBackupRepository
) : ScopedTokenProvider {

    override suspend fun requestScopedToken(scope: String): String? {
        return walletBackupRepository.download(scope)
    }
}
