/*
 * Asks the wallet API to sign a transaction from the amount string and multi flag, throwing
 * EmptyKeyException first if the amount is empty.
 */
package app.wallet5

import errors.EmptyKeyException
import wallet3.WalletCoreApi

class WalletTransferRunner(
    private val walletRepository: WalletCoreApi
) : TransferPreparationRunner {

    override suspend fun runTransfer(amount: String, isMulti: Boolean) {
        if (amount.isEmpty()) {
            throw EmptyKeyException(null)
        }
        walletRepository.signTransaction(amount, isMulti)
    }
}
