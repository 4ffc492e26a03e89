/*
 * Exposes the store's save as a suspending function taking a key and Double price, returning the
 * store's result.
 */
package app.wallet.solana

import currency.CurrencyPriceStore
import currency.CurrencyPriceStoreKey

class CurrencyPriceSaveRef(private val store: CurrencyPriceStore) : suspend (CurrencyPriceStoreKey, Double) -> Any {
    override suspend fun invoke(key: CurrencyPriceStoreKey, value: Double): Any {
        return store.save(key, value)
    }
}
