package app.wallet.create

import app.model.source.SourceType
import app.navigation.Screens
import app.wallet2.WalletScreenType
import com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel
import orbit.syntax.b_2

/**
 * Same pattern as onConnectWallet: the paywall flag fills both flags, with Wallet as source.
 */
internal fun onCreateWallet(
    viewModel: CreateWalletViewModel,
): suspend b_2<CreateWalletViewState, *>.() -> Unit = {
    val isPaywallFlow = a().screenType == WalletScreenType.Paywall
    viewModel.walletLoader.navigate(Screens.createWallet(SourceType.Wallet, isPaywallFlow, isPaywallFlow))
}
