package app.ui.icons

import currency.Currency
import currencyicons.iconDrawable

/** The currency's icon, as the profile composables name it. */
fun currencyIconRes(currency: Currency): Int = currency.iconDrawable
