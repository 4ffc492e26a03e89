/*
 * Holds the top-up screen state as a Parcelable data class; every field has a default, so
 * TopUpWalletViewState() has no key, amount, error, progress or method.
 */
package app.topup

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelClassLoader")
@Parcelize
data class TopUpWalletViewState(
    val publicKey: String = "",
    val amountToBuy: String = "",
    val amountInputError: Throwable? = null,
    val buyCryptoByCardSelected: Boolean = false,
    val progress: Boolean = false,
    val method: PayMethod? = null
) : Parcelable
