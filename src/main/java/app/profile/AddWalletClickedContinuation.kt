/*
 * Sends the profile's wallet store to the wallet creation screen, opened from the profile entry
 * point with the common screen type.
 */
package app.profile

import orbit.syntax.StoreScope
import app.navigation.WalletCreateScreen
import app.wallet2.WalletScreenType
import screenevent.ScreenEvent
import app.wallet2.WalletEntryPoint
import com.example.englishapp.feature.profile.view.ProfileViewModel

suspend fun StoreScope<ProfileState, *>.addWalletClickedContinuation(viewModel: ProfileViewModel) {
    viewModel.walletStore.navigateTo(ScreenEvent.create(WalletCreateScreen(WalletEntryPoint.Profile, WalletScreenType.Common)))
}
