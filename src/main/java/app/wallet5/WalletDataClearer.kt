/*
 * Its clearAll step delegates entirely to the wallet API's logout.
 */
package app.wallet5

import wallet3.WalletCoreApi

class WalletDataClearer(
    private val walletRepository: WalletCoreApi
) : StorageCleaner {

    override suspend fun clearAll() {
        walletRepository.logout()
    }
}
