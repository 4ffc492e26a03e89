/*
 * Builds the Orbit intent that opens the connect-wallet screen, passing whether the current state
 * is the paywall flow as both boolean arguments of the factory; with the Common screen type both
 * are false.
 */
package app.wallet.create

import app.model.type.ItemType
import app.navigation.ConnectWalletScreenFactory
import screenevent.ScreenEvent
import app.wallet2.WalletScreenType
import com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal fun onConnectWallet(
    viewModel: CreateWalletViewModel,
): suspend SimpleSyntax<CreateWalletViewState, Nothing>.() -> Unit = {
    val isPaywallFlow = state.screenType == WalletScreenType.Paywall
    viewModel.walletLoader.navigateTo(
        ScreenEvent.create(ConnectWalletScreenFactory(ItemType.ItemTypeOne, isPaywallFlow, isPaywallFlow))
    )
}
