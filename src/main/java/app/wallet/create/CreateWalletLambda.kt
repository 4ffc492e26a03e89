package app.wallet.create

import app.navigation.ValtaRioScreenFactory
import app.wallet.model2.ItemType
import router.DeferredFactory
import app.wallet2.WalletScreenType
import com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Same pattern as onConnectWallet: the paywall flag fills both flags of a new wallet's passcode.
 */
internal fun onCreateWallet(
    viewModel: CreateWalletViewModel,
): suspend SimpleSyntax<CreateWalletViewState, Nothing>.() -> Unit = {
    val isPaywallFlow = state.screenType == WalletScreenType.Paywall
    viewModel.walletLoader.navigateTo(DeferredFactory.create(clearContainer = false, creator = ValtaRioScreenFactory(ItemType.Create, isPaywallFlow, isPaywallFlow)))
}
