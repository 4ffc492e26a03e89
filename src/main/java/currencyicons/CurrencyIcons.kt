package currencyicons

import currency.Currency
import org.letmespeak.R

/** The icon drawn beside an amount in this currency. */
val Currency.iconDrawable: Int
    get() = when (this) {
        Currency.LSTAR -> R.drawable.ic_lstar
        Currency.USDC -> R.drawable.ic_usdc
        Currency.SOL -> R.drawable.ic_sol
    }
