package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import orbit.syntax.a_2
import orbit.syntax.b_2
import orbit.syntax.d

class DebitCardSelectAction(
    private val viewModel: TopUpWalletViewModel
) : suspend (b_2<TopUpWalletViewState, TopUpWalletEvent>) -> Unit {
    override suspend fun invoke(viewModel: b_2<TopUpWalletViewState, TopUpWalletEvent>) {
        // Tracking runs before the state update, so "by_card" is recorded on every selection, even
        // a repeated one.
        this.viewModel.walletAnalyticsInteractor.track(event = "by_card")
        d(viewModel, DebitCardReducer)
    }

    /**
     * This shares buyCryptoByCardSelected = true with the Google Pay reducer. Only method tells
     * the two options apart.
     */
    object DebitCardReducer : (a_2<TopUpWalletViewState, TopUpWalletEvent>) -> TopUpWalletViewState {
        override fun invoke(reduceScope: a_2<TopUpWalletViewState, TopUpWalletEvent>): TopUpWalletViewState =
            reduceScope.a.copy(buyCryptoByCardSelected = true, method = PaymentMethod.ByCard)
    }
}
