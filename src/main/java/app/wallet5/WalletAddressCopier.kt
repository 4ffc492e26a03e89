package app.wallet5

import money.exceptions.InvalidStateException
import wallet3.WalletCoreApi

class WalletAddressCopier(
    private val walletRepository: WalletCoreApi
) : ClipboardWriterAction {

    /**
     * Sets the repository's active address; nothing reaches the clipboard in this method.
     */
    override suspend fun copyToClipboard(address: String, msg: String) {
        // Both values must match before the address is applied.
        if (address != msg) {
            throw InvalidStateException()
        }
        walletRepository.setActiveAddress(address)
    }
}
