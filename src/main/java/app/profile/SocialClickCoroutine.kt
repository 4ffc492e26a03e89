/*
 * Handles a tap on a social network inside an Orbit intent. It looks up that network's URL and
 * posts a browse event carrying it. It then records the chosen network in the state, and finally
 * reports the click to analytics.
 */
package app.profile

import app.profile.ProfileEvent
import app.settings.model.SocialNetwork
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SocialClickCoroutine(
    private val viewModel: ProfileViewModel,
    private val socialPlatform: SocialNetwork,
) {
    suspend operator fun SimpleSyntax<ProfileState, ProfileEvent>.invoke() {
        val url = viewModel.getSocialNetworkUrl.getUrl(socialPlatform)
        postSideEffect(ProfileEvent.BrowseEvent(url))
        reduce {
            state.copy(socialPlatform = socialPlatform)
        }
        viewModel.profileAnalyticsInteractor.trackSocialClick(socialPlatform)
    }
}
