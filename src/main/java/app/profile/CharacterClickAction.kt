/*
 * Navigates from the profile to the character screen, which is built through DeferredFactory.
 */
package app.profile

import app.navigation.CharacterScreen
import router.DeferredFactory
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CharacterClickAction(
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke(event: SimpleSyntax<ProfileState, ProfileEvent>) {
        // Navigation always targets the same screen, whatever the profile state holds.
        viewModel.walletStore.navigateTo(DeferredFactory.create(null, creator = CharacterScreen))
    }
}
