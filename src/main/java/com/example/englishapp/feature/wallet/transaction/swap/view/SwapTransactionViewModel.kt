package com.example.englishapp.feature.wallet.transaction.swap.view

import amounts.AmountFormatter
import androidx.lifecycle.ViewModel
import app.wallet5.BalanceFlowProvider
import currency.Currency
import decimals.round
import dispatchers.DispatcherProvider
import alnelio.AlneLioCalculator
import app.wallet4.SolBalanceProvider
import app.wallet4.WalletAnalyticsLogger
import mvi.container
import org.letmespeak.R
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.reduce
import app.platform.StringResources
import results.ResultBus
import app.swap.SwapTransactionViewState
import swap.checkMaxAmount
import swap.onViewReady
import swap.updatePayAmount
import swap.updateReceiveAmount
import app.wallet.swap.GetSwapAmountUseCase
import app.wallet.swap.SwapTokensUseCase
import validation.NumberValidator
import app.wallet.model.WalletBalanceModel
import ya0.u1_2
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

    var job: u1_2? = null

    override val container: Container<SwapTransactionViewState, Any> =
        container(SwapTransactionViewState(), coroutineDispatcherProvider) { onViewReady() }

    fun formatCurrencyAmount(decimal: BigDecimal, cryptoCurrencyType: Currency): String {
        val amount = amountFormatter.format(decimal)
        // This when has no else branch, so a new Currency value needs a string branch here.
        return when (cryptoCurrencyType) {
            Currency.USDC -> resourceService.getString(R.string.profile_usdc_count, amount)
            Currency.LSTAR -> resourceService.getString(R.string.lstar_count, amount)
            Currency.SOL -> resourceService.getString(R.string.sol_count, amount)
        }
    }

    fun onPayAmountChange(payAmount: String, syncReceiverAmount: Boolean) {
        // blockingIntent, so the typed text reaches state before this call returns and fast typing
        // stays in step with the field.
        blockingIntent {
            reduce { state.copy(payAmount = payAmount) }

            // Parsed from state after the reduce. A failed parse gives zero, so the max check and
            // the sync still run.
            val amount = state.payAmount.parseAmount()
            checkMaxAmount(amount)

            // When false, only the pay text and the max check change, and the receive field keeps
            // its value.
            if (syncReceiverAmount) {
                updateReceiveAmount(amount)
            }
        }
    }

    fun onReceiverAmountChange(receiverAmount: String, syncPayAmount: Boolean) {
        blockingIntent {
            reduce { state.copy(receiveAmount = receiverAmount) }

            // Unlike the pay side, no max-amount check runs here.
            if (syncPayAmount) {
                updatePayAmount(receiverAmount.parseAmount())
            }
        }
    }

    // The LSTAR balance is shown on whichever side currently holds LSTAR, the other balance on the remaining side.
    fun applyWalletBalance(state: SwapTransactionViewState, balance: WalletBalanceModel?): SwapTransactionViewState {
        // Rounded down to 2 places, so 1.239 shows as 1.23 and never above the real balance. A
        // null model or field ends as an empty string.
        val lstarBalance = balance?.lstarBalance?.let { amountFormatter.format(it.round(2, RoundingMode.DOWN)) }
        val otherBalance = balance?.usdcBalance?.let { amountFormatter.format(it.round(2, RoundingMode.DOWN)) }
        val payBalance = if (state.payCurrency == Currency.LSTAR) lstarBalance else otherBalance
        val receiveBalance = if (state.receiverCurrency == Currency.LSTAR) lstarBalance else otherBalance
        return state.copy(
            payBalance = payBalance.orEmpty(),
            receiveBalance = receiveBalance.orEmpty(),
            walletBalance = balance,
        )
    }

    /**
     * Text the validator rejects at MAX_DECIMAL_PLACES becomes zero, never null.
     */
    private fun String.parseAmount(): BigDecimal =
        numberValidator.parse(this, MAX_DECIMAL_PLACES).getOrNull() ?: BigDecimal.ZERO

    private companion object {
        private const val MAX_DECIMAL_PLACES = 4
    }
}
