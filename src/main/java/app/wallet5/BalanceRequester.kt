/*
 * Contract for obtaining a flow of wallet balance models without any parameters.
 */
package app.wallet5

import app.wallet.model.WalletBalanceModel
import kotlinx.coroutines.flow.Flow

interface BalanceRequester {
    suspend fun requestBalance(): Flow<WalletBalanceModel>
}
