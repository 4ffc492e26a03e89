/*
 * Immutable claim screen state that reducers replace through copy, made Parcelable by @Parcelize.
 * Display text lives in strings, while maxAmountValue and fee hold numbers used for validation and
 * fee calculation.
 */
package claim.ui

import android.os.Parcelable
import swap.SwapAmount
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimTransactionViewState(
    val amount: String = "",
    val amountError: Throwable? = null,
    val maxAmount: String = "",
    val freeCharacterDisclaimer: Boolean = false,
    val transactionFee: SwapAmount? = null,
    val showUnclaimedBalanceDisclaimer: Boolean = false,
    val unclaimedBalance: String = "",
    val needToEarn: String = "",
    val maxAmountValue: BigDecimal = BigDecimal.ZERO,
    val fee: BigDecimal? = null
) : Parcelable
