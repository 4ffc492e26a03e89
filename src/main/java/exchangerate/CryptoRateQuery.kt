/*
 * Suspending rate query between two currencies, returning a Double or null.
 */
package exchangerate

import currency.Currency

interface CryptoRateQuery {

	suspend fun convert(from: Currency, to: Currency): Double?
}
