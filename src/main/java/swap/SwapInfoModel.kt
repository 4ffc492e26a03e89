package swap

import android.os.Parcelable
import currency.Currency
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A swap quote after the network fee: [isSwapTx] when the fee is paid in tokens (not enough SOL),
 * [gasFee] in [feeCurrency], [swapAmount] what is received after that fee, [receiveAmount] before it.
 */
data class SwapInfoModel(
    val isSwapTx: Boolean,
    val isFirstSwap: Boolean,
    val feeCurrency: Currency,
    val gasFee: String,
    val enoughGasInCurrency: Boolean,
    val swapAmount: BigDecimal,
    val receiveAmount: BigDecimal,
)

/** The swap's service fee as the fee rows show it. */
sealed class SwapAmount : Parcelable {
    @Parcelize
    data class PercentAmount(val percent: String) : SwapAmount()
    @Parcelize
    data class StarAmount(val amount: String) : SwapAmount()
}
