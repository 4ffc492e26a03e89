/*
 * Treats a string as valid exactly when the wallet API reports it as an imported wallet.
 */
package app.wallet5

import wallet3.WalletCoreApi

class WalletAddressValidator(
    private val walletRepository: WalletCoreApi
) : StringValidator {

    override suspend fun isValid(value: String): Boolean {
        return walletRepository.isWalletImported(value)
    }
}
