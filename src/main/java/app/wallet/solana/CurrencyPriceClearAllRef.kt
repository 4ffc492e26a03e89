/*
 * Exposes the store's clearAll as a suspending function value returning its result.
 */
package app.wallet.solana

import currency.CurrencyPriceStore

class CurrencyPriceClearAllRef(private val store: CurrencyPriceStore) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return store.clearAll()
    }
}
