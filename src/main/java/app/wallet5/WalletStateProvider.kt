/*
 * Returns the wallet API's current settings as the state, passing a null result through unchanged.
 */
package app.wallet5

import app.wallet.model.WalletModel
import wallet3.WalletCoreApi

class WalletStateProvider(
    private val walletRepository: WalletCoreApi
) : StateLoader {

    override suspend fun loadState(): WalletModel? {
        return walletRepository.getWalletSettings()
    }
}
