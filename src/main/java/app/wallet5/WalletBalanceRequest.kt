/*
 * Loads the current wallet's settings and returns the data source's balance flow for its public
 * key.
 */
package app.wallet5

import app.wallet.model.WalletBalanceModel
import kotlinx.coroutines.flow.Flow
import wallet3.WalletCoreApi
import wallet3.WalletDataSource

class WalletBalanceRequest(
    private val walletRepository: WalletCoreApi,
    private val solanaRepository: WalletDataSource
) : BalanceRequester {

    override suspend fun requestBalance(): Flow<WalletBalanceModel> {
        // Absent settings throw IllegalStateException; a null flow throws at the non-null
        // assertion on return.
        val waleletSettings = walletRepository.getWalletSettings()
            ?: throw IllegalStateException()

        return solanaRepository.observeBalance(waleletSettings.publicKey)!!
    }
}
