/*
 * Opens the wallet overview page through the wallet store when the profile state holds a Locket
 * wallet, and does nothing otherwise.
 */
package app.profile

import orbit.syntax.StoreScope
import app.settings5.Screens
import app.wallet.page.WalletPage
import com.example.englishapp.feature.profile.view.ProfileViewModel
import wallet2.Wallet

@Suppress("FunctionNaming")
suspend fun StoreScope<ProfileState, *>.OnWalletActionClickContinuation(viewModel: ProfileViewModel) {
    if (state.wallet is Wallet.LocketWallet) {
        viewModel.walletStore.send(Screens.walletScreen(WalletPage.Overview))
    }
}
