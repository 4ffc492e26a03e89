/*
 * Answers CryptoRateQuery by forwarding both currencies to WalletApi.quoteRate and returning its
 * result unchanged.
 */
package exchangerate

import currency.Currency
import app.wallet.solana.WalletApi

class CryptoRateLookup(private val cryptoRepository: WalletApi) : CryptoRateQuery {

	override suspend fun convert(from: Currency, to: Currency): Double? =
		cryptoRepository.quoteRate(from, to)
}
