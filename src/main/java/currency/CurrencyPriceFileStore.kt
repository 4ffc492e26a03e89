/*
 * Stores currency conversion prices as doubles in a Preferences DataStore named currency_price,
 * one entry per from/to pair. Each write goes through edit. get wraps the data stream in a
 * CurrencyPriceFlow, which reads values back through keyFor, so saving and reading use the same
 * key names.
 */
package currency

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.wallet.cache.WalletCacheCleaner
import app.wallet.solana.toApiName

class CurrencyPriceFileStore(val context: Context) : CurrencyPriceStore, WalletCacheCleaner {

    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "currency_price")


    /**
     * Builds the key name from the two API names joined by an underscore, so a pair and its
     * reverse get different keys.
     */
    fun keyFor(key: CurrencyPriceStoreKey): Preferences.Key<Double> {
        val keyName = "${key.from.toApiName()}_${key.to.toApiName()}"
        return doublePreferencesKey(keyName)
    }

    override suspend fun clearAll() {
        context.dataStore.edit { prefs ->
            prefs.clear()
        }
    }

    /**
     * Clearing the cache wipes every stored price, exactly as clearAll does.
     */
    override suspend fun clearCache() = clearAll()

    override suspend fun save(key: CurrencyPriceStoreKey, value: Double) {
        context.dataStore.edit { prefs ->
            prefs[keyFor(key)] = value
        }
    }

    override suspend fun clear(key: CurrencyPriceStoreKey) {
        context.dataStore.edit { prefs ->
            prefs.remove(keyFor(key))
        }
    }

    override fun get(key: CurrencyPriceStoreKey): CurrencyPriceFlow {
        return CurrencyPriceFlow(context.dataStore.data, this, key)
    }
}
