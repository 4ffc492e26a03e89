/*
 * Reads a wallet's SOL balance and its LSTAR and USDC token balances.
 */
package solana

import app.wallet.model.WalletBalanceModel

interface SolanaRepository {

    suspend fun getSolBalance(userAddress: String): Long?

    suspend fun getBalances(address: String): WalletBalanceModel
}
