/*
 * Implements the backup-prompt flag by passing each call on to the wallet core API. Every call is
 * moved onto the IO dispatcher, so storage access stays off the caller's thread.
 */
package app.wallet4

import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import wallet3.WalletCoreApi

class WalletBackupPromptInteractor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletCoreApi
) : BackupPromptInteractor {
    override suspend fun isBackupShown(): Boolean {
        return withContext(dispatcherProvider.io) {
            walletRepository.isBackupShown()
        }
    }

    override suspend fun setBackupShown(shown: Boolean) {
        withContext(dispatcherProvider.io) {
            walletRepository.setBackupShown(shown)
        }
    }

    /**
     * Uses the repository's separate clear call instead of setBackupShown(false).
     */
    override suspend fun clearIsBackupShown() {
        withContext(dispatcherProvider.io) {
            walletRepository.clearBackupShown()
        }
    }
}
