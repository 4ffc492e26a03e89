/*
 * Implements TransferPreparer by returning the wallet API's estimated fee for the address and
 * amount, as a nullable string.
 */
package app.wallet5

import app.wallet.solana.WalletApi
import java.math.BigDecimal

class SolanaTransferPreparer(
    private val cryptoRepository: WalletApi
) : TransferPreparer {

    override suspend fun prepareTransfer(address: String, amount: BigDecimal): String? {
        return cryptoRepository.getEstimatedFee(address, amount)
    }
}
