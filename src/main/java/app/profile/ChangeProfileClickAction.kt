/*
 * Handles the profile change click. It opens the purchase flow when the profile can improve its
 * character, and the profile chooser otherwise.
 */
package app.profile

import app.navigation.ChooseProfileScreenFactory
import router.DeferredFactory
import app.purchase.PopupSource
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ChangeProfileClickAction(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke(clickEvent: SimpleSyntax<ProfileState, ProfileEvent>) {
        with(viewModel) {
            // Only canImproveCharacter in the current state decides which screen is built. Both
            // branches go through walletStore.navigateTo.
            walletStore.navigateTo(if (clickEvent.state.canImproveCharacter) {
                getPurchaseScreen.createFlow(PopupSource.Profile)
            } else {
                DeferredFactory.create(creator = ChooseProfileScreenFactory(null, 2))
            })
        }
    }
}
