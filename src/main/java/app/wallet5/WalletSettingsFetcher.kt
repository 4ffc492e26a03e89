/*
 * Fetches a wallet's key pair by name from the wallet API, after first rejecting an empty name.
 */
package app.wallet5

import errors.EmptyKeyException
import wallet.KeyPairBytes
import wallet3.WalletCoreApi

class WalletSettingsFetcher(
    private val walletRepository: WalletCoreApi
) : SettingsFetcher {

    override suspend fun fetchSettings(name: String): KeyPairBytes {
        // An empty name throws before the repository is queried.
        if (name.isEmpty()) {
            throw EmptyKeyException(null)
        }
        return walletRepository.getWalletByName(name)
    }
}
