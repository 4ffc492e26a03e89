/*
 * Parcelable screen state with two amount strings and a selected currency, defaulting to empty and
 * null.
 */
package app.zalralix.state

import currency.Currency
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZalraLixCurrencyViewState(
    val lstarAmount: String = "",
    val usdcAmount: String = "",
    val selectedCurrency: Currency? = null,
) : Parcelable
