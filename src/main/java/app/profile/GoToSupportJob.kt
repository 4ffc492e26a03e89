package app.profile

import app.navigation.ScreenActions
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

private class GoToSupportJob(
    private val viewModel: ProfileViewModel,
) : suspend SimpleSyntax<ProfileState, ProfileEvent>.() -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileEvent>) {
        // Tracking runs first, so a navigation failure still leaves the open recorded.
        viewModel.profileAnalyticsInteractor.trackSupportOpened()
        val event = ScreenActions.call()
        viewModel.walletStore.navigateTo(event)
    }
}
