/*
 * Adapts a stream of preference snapshots into a stream of address sets by reading the store's key
 * from each snapshot.
 */
package app.wallet.addresses

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentAddressesFlow(
  private val source: Flow<Preferences>,
  private val store: RecentWalletAddressesStore
) : Flow<Set<String>?> {

  override suspend fun collect(collector: FlowCollector<Set<String>?>) {
    source.collect(object : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences) {
        // Null when the key is absent, such as before any save or after clear.
        val addresses = value[store.addressesKey]
        collector.emit(addresses)
      }
    })
  }
}
