/*
 * Adds one address at a time by reading the current stored set, appending to it and writing it
 * back, while clear and get pass straight through to the store.
 */
package app.wallet.addresses

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WalletAddressesRepositoryImpl(
  private val store: RecentAddressStore
) : WalletAddressesRepository {

  // Serializes the read-modify-write of the stored address set
  private val mutex = Mutex()

  override suspend fun save(address: String) {
    mutex.withLock {
      store.save(
        LinkedHashSet(
          (store.get().first() ?: setOf()) + address
        )
      )
    }
  }

  override suspend fun clear() {
    store.clear()
  }

  override fun get(): Flow<Set<String>?> = store.get()
}
