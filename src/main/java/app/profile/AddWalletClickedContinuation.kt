package app.profile

import orbit.syntax.StoreScope
import app.settings5.Screens
import app.wallet2.WalletEntryPoint
import com.example.englishapp.feature.profile.view.ProfileViewModel

/**
 * Always opens wallet creation from Profile and never reads the current state.
 */
suspend fun StoreScope<ProfileState, *>.addWalletClickedContinuation(viewModel: ProfileViewModel) {
    viewModel.walletStore.send(Screens.createWallet(WalletEntryPoint.Profile))
}
