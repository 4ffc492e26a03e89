/*
 * A suspending call that takes no input and returns a KeyPairBytes value.
 */
package app.wallet5

import wallet.KeyPairBytes

interface SettingsLoader {
    suspend fun loadSettings(): KeyPairBytes
}
