/*
 * Opens the source screen when a card is clicked, with clearContainer set to false.
 */
package app.profile

import router.DeferredFactory
import source.SourceScreen
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class OnCardClickAction(private val viewModel: ProfileViewModel) {
    suspend fun invoke(scope: SimpleSyntax<ProfileState, ProfileEvent>) {
        // The screen is built by DeferredFactory from SourceScreen(2).
        viewModel.walletStore.navigateTo(DeferredFactory.create(clearContainer = false, creator = SourceScreen(2)))
    }
}
