/*
 * Reads publicKey from state through the Orbit syntax, whose parameter shadows the viewModel
 * field, and hands it to the view model's clipboard helper.
 */
package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class CopyToClipboardAction(
    private val viewModel: TopUpWalletViewModel
) : suspend (SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) -> Unit {
    override suspend fun invoke(viewModel: SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>) {
        val address = viewModel.state.publicKey
        this.viewModel.copyPublicKeyToClipboard.copyToClipboard(address)
    }
}
