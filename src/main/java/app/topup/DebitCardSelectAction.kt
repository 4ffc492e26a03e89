/*
 * Handles a debit-card choice: logs a by_card token view through the analytics interactor, then
 * reduces state to card buying with PayMethod.ByCard.
 */
package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class DebitCardSelectAction(
    private val viewModel: TopUpWalletViewModel
) : suspend (SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) -> Unit {
    override suspend fun invoke(viewModel: SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) {
        this.viewModel.walletAnalyticsInteractor.logTokenView("by_card")
        viewModel.reduce(DebitCardReducer)
    }

    /**
     * Holds no state, so one instance serves every reduce; copy keeps every other field, so
     * amountToBuy, publicKey and progress survive the switch.
     */
    object DebitCardReducer : (SimpleContext<TopUpWalletViewState>) -> TopUpWalletViewState {
        override fun invoke(reduceScope: SimpleContext<TopUpWalletViewState>): TopUpWalletViewState =
            reduceScope.state.copy(buyCryptoByCardSelected = true, method = PayMethod.ByCard)
    }
}
