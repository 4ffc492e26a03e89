/*
 * Drives the token swap screen with an Orbit container holding SwapTransactionViewState. The
 * screen's callbacks either update that state directly or hand this view model to the swap helper
 * functions. Typed pay and receive amounts are stored as raw text, then parsed to BigDecimal for
 * the max check and for syncing the other side. Wallet balances are rounded and placed on each
 * side by currency.
 */
package com.example.englishapp.feature.wallet.transaction.swap.view

import formatting.AmountFormatter
import androidx.lifecycle.ViewModel
import app.wallet5.BalanceFlowProvider
import currency.Currency
import decimal.round
import dispatchers.DispatcherProvider
import alnelio.AlneLioCalculator
import app.wallet4.SolBalanceProvider
import app.wallet4.WalletAnalyticsLogger
import org.orbitmvi.orbit.viewmodel.container
import org.letmespeak.R
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.reduce
import app.platform.StringResources
import navigation.ResultBus
import app.swap.PayAmountChangeFunction
import app.swap.ReceiverAmountChangeFunction
import app.swap.SwapAmountsClickReference
import app.swap.SwapClickReference
import app.swap.SwapTransactionViewState
import app.swap.onMaxClickAction
import org.orbitmvi.orbit.syntax.simple.intent
import swap.checkMaxAmount
import swap.onViewReady
import swap.updatePayAmount
import swap.updateReceiveAmount
import app.wallet.swap.GetSwapAmountUseCase
import app.wallet.swap.SwapTokensUseCase
import app.validation.NumberValidator
import app.wallet.model.WalletBalanceModel
import kotlinx.coroutines.Job
import java.math.BigDecimal
import java.math.RoundingMode

class SwapTransactionViewModel(
    coroutineDispatcherProvider: DispatcherProvider,
    val walletRepository: ResultBus,
    val listenWalletBalance: BalanceFlowProvider,
    val amountFormatter: AmountFormatter,
    val numberValidator: NumberValidator,
    val resourceService: StringResources,
    val getSwapAmount: GetSwapAmountUseCase,
    val swapTokens: SwapTokensUseCase,
    val solBalanceInteractor: SolBalanceProvider,
    val walletAnalyticsInteractor: WalletAnalyticsLogger,
    val swapBlockchainFeeConverter: AlneLioCalculator,
) : ViewModel(), ContainerHost<SwapTransactionViewState, Any> {

    var job: Job? = null

    /**
     * The onViewReady block is the container's creation hook, so it runs when the container is
     * first used, not on every screen attach.
     */
    override val container: Container<SwapTransactionViewState, Any> =
        container(SwapTransactionViewState()) { onViewReady() }

    /**
     * The when is an expression over Currency, so adding a currency without a branch here stops
     * the build. For example, 1.5 with SOL is formatted by amountFormatter and then filled into
     * the sol_count string.
     */
    fun formatCurrencyAmount(decimal: BigDecimal, cryptoCurrencyType: Currency): String {
        val amount = amountFormatter.format(decimal)
        return when (cryptoCurrencyType) {
            Currency.USDC -> resourceService.getStringFormatted(R.string.profile_usdc_count, amount)
            Currency.LSTAR -> resourceService.getStringFormatted(R.string.lstar_count, amount)
            Currency.SOL -> resourceService.getStringFormatted(R.string.sol_count, amount)
        }
    }

    /**
     * blockingIntent runs on the calling thread up to its first suspension, which keeps fast
     * typing in order. The raw text is stored even if it does not parse, so the field keeps what
     * was typed. The max check and sync then treat unparseable text as zero.
     */
    fun onPayAmountChange(payAmount: String, syncReceiverAmount: Boolean) {
        blockingIntent {
            reduce { state.copy(payAmount = payAmount) }

            val amount = state.payAmount.parseAmount()
            checkMaxAmount(amount)

            if (syncReceiverAmount) {
                updateReceiveAmount(amount)
            }
        }
    }

    fun onReceiverAmountChange(receiverAmount: String, syncPayAmount: Boolean) {
        blockingIntent {
            reduce { state.copy(receiveAmount = receiverAmount) }

            // Unlike the pay side, there is no max check here. The receive text only drives the
            // pay amount.
            if (syncPayAmount) {
                updatePayAmount(receiverAmount.parseAmount())
            }
        }
    }

    // The LSTAR balance is shown on whichever side currently holds LSTAR, the other balance on the remaining side.
    fun applyWalletBalance(state: SwapTransactionViewState, balance: WalletBalanceModel?): SwapTransactionViewState {
        // Both balances are cut to two places toward zero, so 12.3456 becomes 12.34. A null
        // balance leaves both max fields as empty strings.
        val lstarBalance = balance?.lstarAmount?.let { amountFormatter.format(it.round(2, RoundingMode.DOWN)) }
        val otherBalance = balance?.usdcAmount?.let { amountFormatter.format(it.round(2, RoundingMode.DOWN)) }
        val payBalance = if (state.payCurrency == Currency.LSTAR) lstarBalance else otherBalance
        val receiveBalance = if (state.receiverCurrency == Currency.LSTAR) lstarBalance else otherBalance
        return state.copy(
            payMaxAmount = payBalance.orEmpty(),
            receiverMaxAmount = receiveBalance.orEmpty(),
            balance = balance,
        )
    }

    // The screen's callbacks (SwapBoxContent).
    fun setAmount(amount: String) = PayAmountChangeFunction(this)(amount)
    fun setReceiverAmount(amount: String) = ReceiverAmountChangeFunction(this)(amount)
    fun setMaxLamport() = intent { onMaxClickAction(this@SwapTransactionViewModel, this, isPay = true) }
    fun setMaxSwapValue() = SwapAmountsClickReference(this)()
    fun curencySwapClick() = SwapClickReference(this)()
    /**
     * The private extension below compiles to the same JVM signature, parseAmount(String). This
     * public function is therefore renamed to parseText to avoid the clash.
     */
    @JvmName("parseText")
    fun parseAmount(text: String): BigDecimal = text.parseAmount()

    /**
     * A null result from the validator becomes zero, so callers always get a number.
     */
    private fun String.parseAmount(): BigDecimal =
        numberValidator.validate(this, MAX_DECIMAL_PLACES).getOrNull() ?: BigDecimal.ZERO

    private companion object {
        private const val MAX_DECIMAL_PLACES = 4
    }
}
