/*
 * Turns the current wallet's public key into a transaction flow from the data source, forwarding
 * the force-update flag.
 */
package app.wallet5

import app.wallet.model.WalletBalanceModel
import kotlinx.coroutines.flow.Flow
import wallet3.WalletCoreApi
import wallet3.WalletDataSource

class WalletBalanceObserver(
    private val walletRepository: WalletCoreApi,
    private val solanaRepository: WalletDataSource
) : BalanceFlowProvider {

    override suspend fun observeBalance(forceUpdate: Boolean): Flow<WalletBalanceModel> {
        // Missing settings throw IllegalStateException before the data source is called; a null
        // flow fails the non-null assertion on return.
        val waleletSettings =
            walletRepository.getWalletSettings() ?: throw IllegalStateException()

        return solanaRepository.observeTransactions(waleletSettings.publicKey, forceUpdate)!!
    }
}
