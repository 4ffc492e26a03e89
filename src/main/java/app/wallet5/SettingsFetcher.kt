/*
 * A suspending lookup that turns a wallet id string into a KeyPairBytes value.
 */
package app.wallet5

import wallet.KeyPairBytes

interface SettingsFetcher {
    suspend fun fetchSettings(walletId: String): KeyPairBytes
}
