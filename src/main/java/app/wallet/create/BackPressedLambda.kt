package app.wallet.create

import app.router.BackCommand
import app.wallet2.WalletScreenType
import com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel
import orbit.syntax.b_2

internal fun onBackClick(
    viewModel: CreateWalletViewModel,
): suspend b_2<CreateWalletViewState, *>.() -> Unit = {
    // Back navigation is ignored on the paywall flow.
    if (a().screenType != WalletScreenType.Paywall) {
        // Any non-paywall type, the Common default included, takes this path back.
        viewModel.walletLoader.execute(BackCommand(null))
    }
}
