/*
 * Contract for adding single addresses, clearing them, and observing the nullable set.
 */
package app.wallet.addresses

import kotlinx.coroutines.flow.Flow

interface WalletAddressesRepository {
  suspend fun save(address: String)
  suspend fun clear()
  fun get(): Flow<Set<String>?>
}
