package chain

import currency.Currency

fun ChainConfig.getApiKeyForCurrency(currency: Currency) : String{
    return when (currency) {
        Currency.LSTAR -> this.lstarApiKey
        Currency.USDC -> this.usdcApiKey
        // SOL has no key here, so passing it throws IllegalStateException.
        Currency.SOL -> error("SOL is not supported")
    }
}
