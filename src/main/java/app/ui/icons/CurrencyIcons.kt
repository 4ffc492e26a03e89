package app.ui.icons

import currency.Currency
import org.letmespeak.R

/** The icon of a currency. */
fun currencyIconRes(currency: Currency): Int = when (currency) {
    Currency.LSTAR -> R.drawable.ic_lstar
    Currency.USDC -> R.drawable.ic_usdc
    Currency.SOL -> R.drawable.ic_sol
}
