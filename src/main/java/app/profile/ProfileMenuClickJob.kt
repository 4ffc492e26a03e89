package app.profile

import app.navigation.ScreenActions
import app.purchase.PopupSource
import com.example.englishapp.feature.profile.view.ProfileViewModel
import orbit.syntax.StoreScope
import wallet2.CharacterAction

/**
 * Maps a profile menu choice to a wallet store action; every action other than SHOP and
 * SCHOLARSHIP_REDEEM does nothing.
 */
class ProfileMenuClickJob(
    private val menuItem: CharacterAction,
    private val viewModel: ProfileViewModel,
) {
    fun invoke(scope: StoreScope<ProfileState, ProfileEvent>) {
        when (menuItem) {
            CharacterAction.SHOP -> {
                viewModel.walletStore.dispatch(viewModel.getPurchaseScreen.create(PopupSource.Profile))
            }

            CharacterAction.SCHOLARSHIP_REDEEM -> {
                viewModel.walletStore.dispatch(
                    ScreenActions.openScholarship(
                        scholarshipReady = scope.state.profile?.scholarshipReady ?: false,
                        entryPoint = 1
                    )
                )
            }

            else -> Unit
        }
    }
}
