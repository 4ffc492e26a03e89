/*
 * Queries a Solana JSON-RPC endpoint for a wallet's SOL balance and token accounts, mapping the
 * replies to a Long and a WalletBalanceModel. Each call builds its own request with id 1 and keeps
 * no state between calls.
 */
package solana

import app.wallet.api.SolanaRpcApi
import app.wallet.model.WalletBalanceModel
import chain.ChainConfig
import com.example.englishapp.feature.wallet.data.model.request.SolanaRpcRequestModel
import java.math.BigDecimal

class SolanaRepositoryImpl(
    private val solanaService: SolanaRpcApi,
    private val solanaEnv: ChainConfig
) : SolanaRepository {
    override suspend fun getSolBalance(userAddress: String): Long? {
        val body = SolanaRpcRequestModel(
            id = 1,
            method = "getBalance",
            params = listOf(userAddress)
        )
        // A missing result or value is reported as 0 rather than null.
        val balance = solanaService.getBlockHeight(body).result?.value ?: 0L
        return balance
    }

    override suspend fun getBalances(address: String): WalletBalanceModel {
        // Lists the owner's accounts under the configured token program, asking for jsonParsed
        // encoding so the mint and amount fields can be read.
        val body = SolanaRpcRequestModel(
            id = 1,
            method = "getTokenAccountsByOwner",
            params = listOf(
                address,
                mapOf("programId" to solanaEnv.token),
                mapOf("encoding" to "jsonParsed")
            )
        )
        val programResponse = solanaService.getProgramAccounts(body).result?.value

        // Only the first account whose mint equals the configured LSTAR or USDC key is used; any
        // later match is ignored.
        val lstarResponse =
            programResponse?.firstOrNull { it.account?.data?.parsed?.info?.mint == solanaEnv.lstarApiKey }
        val usdcResponse =
            programResponse?.firstOrNull { it.account?.data?.parsed?.info?.mint == solanaEnv.usdcApiKey }

        // A token with no matching account reads as a zero amount, and its account address as
        // null.
        val lstars =
            lstarResponse?.account?.data?.parsed?.info?.tokenAmount?.uiAmountString
                ?: BigDecimal.ZERO
        val usdc =
            usdcResponse?.account?.data?.parsed?.info?.tokenAmount?.uiAmountString
                ?: BigDecimal.ZERO
        val lstarSolAddress = lstarResponse?.pubkey
        val usdcSolAddress = usdcResponse?.pubkey

        return WalletBalanceModel(lstars, usdc, lstarSolAddress, usdcSolAddress)
    }
}
