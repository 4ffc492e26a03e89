/*
 * Parcelable pair of a top-up source and a nullable BigDecimal amount.
 */
package topupwallet

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopUpWalletArg(
	val from: TopUpSource,
	val amount: BigDecimal?
) : Parcelable
