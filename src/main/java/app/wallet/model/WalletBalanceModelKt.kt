/*
 * Returns the balance field for the given currency. There is no SOL field, so asking for SOL
 * throws IllegalStateException.
 */
package app.wallet.model

import currency.Currency
import java.math.BigDecimal

fun WalletBalanceModel.getAmountFor(currencyType: Currency): BigDecimal {
    return when (currencyType) {
        Currency.USDC -> usdcAmount
        Currency.LSTAR -> lstarAmount
        Currency.SOL -> throw IllegalStateException("SOL is not supported")
    }
}
