/*
 * Exposes the store's clear for one key as a suspending function, returning the store's result.
 */
package app.wallet.solana

import currency.CurrencyPriceStore
import currency.CurrencyPriceStoreKey

class CurrencyPriceClearRef(private val store: CurrencyPriceStore) : suspend (CurrencyPriceStoreKey) -> Any {
    override suspend fun invoke(key: CurrencyPriceStoreKey): Any {
        return store.clear(key)
    }
}
