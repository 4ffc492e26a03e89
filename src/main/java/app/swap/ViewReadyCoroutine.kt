/*
 * On view ready it queues the fee intent and the wallet balance intent, then logs the swap-open
 * analytics event; the syntax argument itself is not used.
 */
package app.swap

import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

class ViewReadyCoroutine(
    private val viewModel: SwapTransactionViewModel,
) : suspend (SimpleSyntax<SwapTransactionViewState, Any>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SwapTransactionViewState, Any>) {
        viewModel.intent(TransactionFeeCoroutine())
        viewModel.intent { getWalletBalanceAction(this, viewModel) }
        viewModel.walletAnalyticsInteractor.logSwapOpen()
    }
}
