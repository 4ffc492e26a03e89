/*
 * Exposes the store's get for a key as a non-suspending function returning the store's flow.
 */
package app.wallet.solana

import currency.CurrencyPriceStore
import currency.CurrencyPriceStoreKey
import kotlinx.coroutines.flow.Flow

class CurrencyPriceGetRef(private val store: CurrencyPriceStore) : (CurrencyPriceStoreKey) -> Flow<*> {
    override fun invoke(key: CurrencyPriceStoreKey): Flow<*> {
        return store.get(key)
    }
}
