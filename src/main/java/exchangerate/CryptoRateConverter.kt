/*
 * Suspending conversion of one currency into another, yielding a Double or null.
 */
package exchangerate

import currency.Currency

interface CryptoRateConverter {

	suspend fun convert(from: Currency, to: Currency): Double?
}
