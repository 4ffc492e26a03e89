/*
 * Implements SettingsLoader by returning the key pair of the wallet API's selected wallet.
 */
package app.wallet5

import wallet.KeyPairBytes
import wallet3.WalletCoreApi

class WalletSettingsLoader(
    private val walletRepository: WalletCoreApi
) : SettingsLoader {

    override suspend fun loadSettings(): KeyPairBytes {
        return walletRepository.getSelectedWallet()
    }
}
