/*
 * Implements the recent-address store on top of WalletAddressesRepository. Addresses are validated
 * before saving, and the repository's flow is exposed through the null-safe wrapper.
 */
package app.wallet.transfer

import app.wallet.addresses.WalletAddressesRepository
import crypto.key.PublicKeyParser

class RecentWalletAddressesImpl(
    private val publicKeyValidator: PublicKeyParser,
    private val walletAddressesRepository: WalletAddressesRepository,
) : RecentWalletAddresses {

    override suspend fun clear() = walletAddressesRepository.clear()

    override suspend fun addAddress(address: String) {
        // An address that fails public-key parsing is dropped without any error, and only
        // successful parses reach save.
        publicKeyValidator.parsePublicKey(address).onSuccess {
            walletAddressesRepository.save(address)
        }
    }

    override fun get(): NullSafeRecentAddressesFlow = NullSafeRecentAddressesFlow(walletAddressesRepository.get())
}
