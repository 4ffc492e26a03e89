/*
 * Fills the state once the view is ready: reads the navigation args, picks a starting amount,
 * loads the active wallet's public key, writes both into state, then logs the open with the args'
 * source.
 */
package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import java.math.BigDecimal

class ViewReadyAction(
    private val viewModel: TopUpWalletViewModel
) : suspend (SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) -> Unit {
    override suspend fun invoke(viewModel: SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) {
        val args = this.viewModel.argsLazy.value
        val from = args.from
        // A missing amount counts as zero and is raised to DEFAULT_AMOUNT; an amount below the
        // default yields the default, and a larger one is kept.
        val defaultAmount = (args.amount ?: BigDecimal.ZERO)
            .max(TopUpWalletViewModel.DEFAULT_AMOUNT)
        // A failed wallet lookup leaves the public key empty.
        val activeWallet = try {
            this.viewModel.getActiveWallet.loadState()
        } catch (e: Throwable) {
            null
        }
        viewModel.reduce {
            state.copy(
                publicKey = activeWallet?.publicKey ?: "",
                amountToBuy = this@ViewReadyAction.viewModel.amountFormatter.format(
                    amount = defaultAmount,
                    roundDecimal = 4
                )
            )
        }
        this.viewModel.walletAnalyticsInteractor.logWalletTopUpOpen(from.value)
    }
}
