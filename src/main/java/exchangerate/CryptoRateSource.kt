/*
 * Implements CryptoRateConverter with WalletApi.quotePrice, whereas CryptoRateLookup uses
 * quoteRate for the same signature.
 */
package exchangerate

import currency.Currency
import app.wallet.solana.WalletApi

class CryptoRateSource(private val cryptoRepository: WalletApi) : CryptoRateConverter {

	override suspend fun convert(from: Currency, to: Currency): Double? =
		cryptoRepository.quotePrice(from, to)
}
