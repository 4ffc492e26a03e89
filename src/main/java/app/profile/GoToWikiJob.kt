package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private class GoToWikiJob(
    private val viewModel: ProfileViewModel,
) : suspend SimpleSyntax<ProfileState, ProfileEvent>.() -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileEvent>) {
        with(syntax) {
            val url = viewModel.wikiUrlRepository.getLMSWikiUrl()
            // The side effect is posted before tracking, and the repository URL is passed
            // unchanged.
            postSideEffect(ProfileEvent.BrowseEvent(url = url))
            viewModel.profileAnalyticsInteractor.trackWikiOpened()
        }
    }
}
