/*
 * Contract for clearing, adding and observing recently used wallet addresses through a null-safe
 * flow.
 */
package app.wallet.transfer

interface RecentWalletAddresses {
    suspend fun clear()
    suspend fun addAddress(address: String)
    fun get(): NullSafeRecentAddressesFlow
}
