package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Checks the amount, asks the backend for the card provider's widget URL for the wallet's address
 * and that amount, opens it and closes the sheet; a wrong amount or a failed call stays on the form.
 */
class ContinueClickSuspendLambda(
    private val viewModel: TopUpWalletViewModel
) : suspend (SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) {
        val state = syntax.state
        val amount = viewModel.numberValidator.validate(state.amountToBuy, 2).getOrElse { error ->
            syntax.reduce { this.state.copy(amountInputError = error) }
            return
        }
        viewModel.walletAnalyticsInteractor.logSessionStart()
        syntax.reduce { this.state.copy(progress = true) }
        val url = runCatching { viewModel.getMoonPayLink.prepareTransfer(state.publicKey, amount) }.getOrNull()
        syntax.reduce { this.state.copy(progress = false) }
        if (url != null) {
            syntax.postSideEffect(TopUpWalletEvent.Browse(url))
            syntax.postSideEffect(TopUpWalletEvent.Dismiss)
        }
    }
}
