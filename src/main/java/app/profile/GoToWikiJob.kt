/*
 * Gets the wiki URL and emits it to the view as a one-shot Browse side effect, then logs a wiki
 * analytics event; profile state stays unchanged.
 */
package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class GoToWikiJob(
    private val viewModel: ProfileViewModel,
) : suspend (SimpleSyntax<ProfileState, ProfileEvent>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileEvent>) {
        // postSideEffect is an extension on the Orbit syntax, which is why the body runs inside
        // with(syntax).
        with(syntax) {
            val url = viewModel.getLMSWikiUrl.getLMSWikiUrl()
            postSideEffect(ProfileEvent.Browse(url = url))
            viewModel.profileAnalyticsInteractor.trackWiki()
        }
    }
}
