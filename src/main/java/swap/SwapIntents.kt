package swap

import app.swap.ReceiveAmountUpdate
import app.swap.SwapTransactionViewState
import app.swap.ViewReadyCoroutine
import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel
import java.math.BigDecimal
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import trade.mode.TradeType

/** The swap screen's intents that its view model starts (SwapTransactionViewModel). */
fun SwapTransactionViewModel.onViewReady() {
    intent(ViewReadyCoroutine(this))
}

/** Flags a pay amount above the pay currency's balance. */
suspend fun <SE : Any> SimpleSyntax<SwapTransactionViewState, SE>.checkMaxAmount(amount: BigDecimal) =
    app.swap.checkMaxAmount(amount, this)

/** Quotes [amount] of the pay currency and fills in the receive side. */
fun SwapTransactionViewModel.updateReceiveAmount(amount: BigDecimal) {
    intent { with(ReceiveAmountUpdate(this@updateReceiveAmount, amount)) { updateReceiveAmount() } }
}

/** Quotes the pay amount that gives [amount] of the receive currency, then prices it as typed. */
fun SwapTransactionViewModel.updatePayAmount(amount: BigDecimal) {
    intent {
        runCatching { getSwapAmount.getSwapAmount(amount, state.payCurrency, state.receiverCurrency, TradeType.ExactOut) }
            .onSuccess { onPayAmountChange(it.amount.stripTrailingZeros().toPlainString(), true) }
            .onFailure { reduce { state.copy(swapRateError = it) } }
    }
}
