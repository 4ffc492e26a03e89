/*
 * Fetches balances for the wallet's stored public key. The key is read from wallet settings on
 * every call, and each data-source request runs on the IO dispatcher.
 */
package app.wallet4

import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import wallet3.WalletCoreApi
import wallet3.WalletDataSource

class SolBalanceInteractor(
    private val solanaRepository: WalletDataSource,
    private val walletRepository: WalletCoreApi,
    private val dispatcherProvider: DispatcherProvider
) : SolBalanceProvider {

    /**
     * Throws IllegalStateException when the settings or their public key are null.
     */
    private suspend fun publicKey(): String =
        checkNotNull(walletRepository.getWalletSettings()?.publicKey)

    override suspend fun getSolBalance(): Long = withContext(dispatcherProvider.io) {
        val publicKey = publicKey()

        solanaRepository.getBalance(publicKey)
    }

    override suspend fun updateSolBalance(): Long? = withContext(dispatcherProvider.io) {
        val publicKey = publicKey()

        solanaRepository.getTokenBalance(publicKey)
    }
}
