/*
 * Backs the address store with a preferences DataStore: saves and clears run as edits, and reads
 * hand the DataStore's data stream to RecentAddressesFlow, which looks up addressesKey in each
 * snapshot.
 */
package app.wallet.addresses

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

class RecentWalletAddressesStore(private val context: Context) : RecentAddressStore {

  private val Context.storeDelegate: DataStore<Preferences> by preferencesDataStore(name = "recent_wallet_addresses")

  /**
   * Public so RecentAddressesFlow reads the same key that save writes.
   */
  val addressesKey = stringSetPreferencesKey("addresses")

  override suspend fun save(addresses: LinkedHashSet<String>) {
    context.storeDelegate.edit { preferences ->
      preferences[addressesKey] = addresses
    }
  }

  override suspend fun clear() {
    // Removes every preference in this DataStore, not only addressesKey.
    context.storeDelegate.edit { it.clear() }
  }

  override fun get(): RecentAddressesFlow {
    return RecentAddressesFlow(context.storeDelegate.data, this)
  }
}
