/*
 * Contract for a suspending call that yields a flow of wallet balance models, given a force-update
 * flag.
 */
package app.wallet5

import app.wallet.model.WalletBalanceModel
import kotlinx.coroutines.flow.Flow

interface BalanceFlowProvider {
    suspend fun observeBalance(forceUpdate: Boolean): Flow<WalletBalanceModel>
}
