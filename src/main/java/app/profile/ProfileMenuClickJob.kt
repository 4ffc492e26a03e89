/*
 * Turns a tapped profile menu entry into navigation: purchasing opens the purchase flow with the
 * profile popup source, renting opens the scholarship screen, and every other entry does nothing.
 */
package app.profile

import app.navigation.ScholarshipScreen
import router.DeferredFactory
import app.purchase.PopupSource
import com.example.englishapp.feature.profile.view.ProfileViewModel
import orbit.syntax.StoreScope
import wallet2.CharacterAction

class ProfileMenuClickJob(
    private val menuItem: CharacterAction,
    private val viewModel: ProfileViewModel,
) {
    fun invoke(scope: StoreScope<ProfileState, ProfileEvent>) {
        when (menuItem) {
            CharacterAction.PurchaseCharacter -> {
                viewModel.walletStore.navigateTo(viewModel.getPurchaseScreen.createFlow(PopupSource.Profile))
            }

            CharacterAction.RentCharacter -> {
                // The scholarship screen starts selected only when a profile is loaded and reports
                // scholarshipReady; with no profile it falls back to false.
                viewModel.walletStore.navigateTo(
                    DeferredFactory.create(creator = ScholarshipScreen(
                        selected = scope.state.profile?.scholarshipReady ?: false,
                        type = 1
                    ))
                )
            }

            else -> Unit
        }
    }
}
