package app.wallet.solana

import currency.CurrencyPriceStoreKey

// Fetches the price for the key's currency pair from the repository.
class CurrencyPriceFetchStep(private val store: CryptoRepositoryImpl) : suspend (CurrencyPriceStoreKey) -> Any {
    /**
     * Order matters: key.from goes first, then key.to, matching the key's fields.
     */
    override suspend fun invoke(key: CurrencyPriceStoreKey): Any {
        return store.internalGetCurrencyPrice(key.from, key.to)
    }
}
