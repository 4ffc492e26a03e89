/*
 * Maps a currency to its configured key; SOL throws IllegalStateException through error().
 */
package chain

import currency.Currency

fun getApiKeyForCurrency(chain: ChainConfig, currency: Currency) : String{
    return when (currency) {
        Currency.LSTAR -> chain.lstarApiKey
        Currency.USDC -> chain.usdcApiKey
        Currency.SOL -> error("SOL is not supported")
    }
}
