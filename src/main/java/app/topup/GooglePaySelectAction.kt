/*
 * Handles a Google Pay choice: logs a google_pay token view, then reduces state with
 * PayMethod.GooglePay and the same buyCryptoByCardSelected flag the card path sets.
 */
package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class GooglePaySelectAction(
    private val viewModel: TopUpWalletViewModel
) : suspend (SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) -> Unit {
    override suspend fun invoke(viewModel: SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) {
        this.viewModel.walletAnalyticsInteractor.logTokenView("google_pay")
        viewModel.reduce(GooglePayReducer)
    }

    /**
     * Holds no state, so one instance serves every reduce; copy keeps amountToBuy, publicKey,
     * progress and any input error, changing only the flag and method.
     */
    object GooglePayReducer : (SimpleContext<TopUpWalletViewState>) -> TopUpWalletViewState {
        override fun invoke(reduceScope: SimpleContext<TopUpWalletViewState>): TopUpWalletViewState =
            reduceScope.state.copy(buyCryptoByCardSelected = true, method = PayMethod.GooglePay)
    }
}
