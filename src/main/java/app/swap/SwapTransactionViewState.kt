/*
 * Holds the swap screen's UI state. The pay and receive sides hold amounts and limits as display
 * text, with a progress flag each. Errors are stored as Throwables, and swap info and fee may be
 * null. Defaults are empty text, LSTAR to pay, USDC to receive, no progress and nulls.
 */
package app.swap

import app.wallet.model.WalletBalanceModel
import currency.Currency
import java.math.BigDecimal
import swap.SwapAmount
import swap.SwapInfoModel

data class SwapTransactionViewState(
    val payAmount: String = "",
    val payCurrency: Currency = Currency.LSTAR,
    val payAmountError: Throwable? = null,
    val payMaxAmount: String = "",
    val payAmountProgress: Boolean = false,
    val receiveAmount: String = "",
    val receiverCurrency: Currency = Currency.USDC,
    val receiverMaxAmount: String = "",
    val receiverAmountProgress: Boolean = false,
    val swapRateError: Throwable? = null,
    val exchangeRateText: String = "",
    val balance: WalletBalanceModel? = null,
    val transactionFee: SwapAmount? = null,
    val solBalance: BigDecimal? = null,
    val swapInfo: SwapInfoModel? = null
)
