/*
 * Identifies a price by its pair, and the order matters: from and to are not interchangeable.
 */
package currency

import currency.Currency

data class CurrencyPriceStoreKey(val from: Currency, val to: Currency)
