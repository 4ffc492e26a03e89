package wallet2

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * usdcBalanceValue holds the USDC amount as a number, beside its display string.
 */
@Parcelize
data class InGameBalanceUIModel(
    val lstarBalance: String,
    val usdcBalance: String,
    val usdcBalanceValue: BigDecimal
) : Parcelable
