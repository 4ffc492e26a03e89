/*
 * Contract for saving, clearing and observing prices for each currency pair.
 */
package currency

interface CurrencyPriceStore {
    suspend fun clearAll()
    suspend fun save(key: CurrencyPriceStoreKey, value: Double)
    suspend fun clear(key: CurrencyPriceStoreKey)
    fun get(key: CurrencyPriceStoreKey): CurrencyPriceFlow
}
