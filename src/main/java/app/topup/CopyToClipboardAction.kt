package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import orbit.syntax.b_2

class CopyToClipboardAction(
    private val viewModel: TopUpWalletViewModel
) : suspend (b_2<TopUpWalletViewState, TopUpWalletEvent>) -> Unit {
    /**
     * The parameter shadows the property, so this.viewModel is the TopUpWalletViewModel. The
     * address is empty when ViewReadyAction's wallet lookup failed.
     */
    override suspend fun invoke(viewModel: b_2<TopUpWalletViewState, TopUpWalletEvent>) {
        val address = viewModel.a().publicKey
        this.viewModel.copyPublicKeyToClipboard.removeItem(address)
    }
}
