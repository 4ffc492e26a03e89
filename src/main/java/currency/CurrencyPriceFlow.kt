/*
 * Maps each preferences snapshot to the price saved for one currency pair. It emits null when no
 * price is saved, and it emits again even when the price has not changed.
 */
package currency

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrencyPriceFlow(
    val upstream: Flow<Preferences>,
    val store: CurrencyPriceFileStore,
    val key: CurrencyPriceStoreKey
) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        upstream.collect { prefs ->
            val value = prefs[store.keyFor(key)]
            collector.emit(value)
        }
    }
}
