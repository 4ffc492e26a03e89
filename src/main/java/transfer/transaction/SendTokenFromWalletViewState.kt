/*
 * Parcelable state of the token transfer screen, covering recipient input and suggestions plus the
 * typed amount, its limit and error.
 */
package transfer.transaction

import android.os.Parcelable
import currency.Currency
import keys.KeySource
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Defaults give an empty form: no errors, zero maximum, paste button shown, USDC selected.
 */
@Parcelize
data class SendTokenFromWalletViewState(
    val isEnterAmount: Boolean = false,
    val publicKey: String = "",
    val tokenAddresses: List<KeySource> = listOf(),
    val recipientInputError: Throwable? = null,
    val isShowPasteFromClipboardButton: Boolean = true,
    val shortPubKey: String = "",
    val amount: String = "",
    val maxAmountValue: BigDecimal = BigDecimal.ZERO,
    val amountInputError: Throwable? = null,
    val maxAmount: String = "",
    val currency: Currency = Currency.USDC,
) : Parcelable
