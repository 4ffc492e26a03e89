package app.wallet5

import money.exceptions.InvalidStateException
import wallet3.WalletCoreApi

class WalletPasscodeSaver(
    private val walletRepository: WalletCoreApi
) : PasscodeSaver {

    /**
     * Stores the passcode in the repository.
     */
    override suspend fun savePasscode(passcode: String, confirmation: String) {
        // Both values must match before the passcode is stored.
        if (passcode != confirmation) {
            throw InvalidStateException()
        }
        walletRepository.savePasscode(passcode)
    }
}
