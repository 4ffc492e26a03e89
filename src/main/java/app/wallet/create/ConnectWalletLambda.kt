package app.wallet.create

import app.model.type.ItemType
import app.navigation.ConnectWalletScreenFactory
import app.router.Destination
import app.wallet2.WalletScreenType
import com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel
import orbit.syntax.b_2

/**
 * isPaywallFlow is passed twice, so both factory flags always match the current screen type.
 */
internal fun onConnectWallet(
    viewModel: CreateWalletViewModel,
): suspend b_2<CreateWalletViewState, *>.() -> Unit = {
    val isPaywallFlow = a().screenType == WalletScreenType.Paywall
    viewModel.walletLoader.navigate(
        Destination.of(ConnectWalletScreenFactory(ItemType.ItemTypeOne, isPaywallFlow, isPaywallFlow))
    )
}
