package app.profile

import app.navigation.ScreenActions
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class OnCardClickAction(private val viewModel: ProfileViewModel) {
    suspend fun invoke(scope: SimpleSyntax<ProfileState, ProfileEvent>) {
        // Ignores the profile state and always sends the same openSource(2) action to walletStore.
        viewModel.walletStore.send(ScreenActions.openSource(2))
    }
}
