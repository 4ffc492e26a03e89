/*
 * Builds the Orbit intent for a back press: outside the paywall flow it exits through the view
 * model's wallet loader.
 */
package app.wallet.create

import app.wallet2.WalletScreenType
import com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal fun onBackClick(
    viewModel: CreateWalletViewModel,
): suspend SimpleSyntax<CreateWalletViewState, Nothing>.() -> Unit = {
    // Back navigation is ignored on the paywall flow.
    if (state.screenType != WalletScreenType.Paywall) {
        viewModel.walletLoader.exit()
    }
}
