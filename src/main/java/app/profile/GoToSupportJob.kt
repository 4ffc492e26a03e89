/*
 * Records a support analytics event, then asks the wallet store to navigate to the info screen;
 * the job never reads or changes profile state.
 */
package app.profile

import app.navigation.InfoScreen
import router.DeferredFactory
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class GoToSupportJob(
    private val viewModel: ProfileViewModel,
) : suspend (SimpleSyntax<ProfileState, ProfileEvent>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileEvent>) {
        viewModel.profileAnalyticsInteractor.trackSupport()
        // The navigation event is built through DeferredFactory with clearContainer set to false,
        // and tracking always happens before it.
        val event = DeferredFactory.create(clearContainer = false, creator = InfoScreen)
        viewModel.walletStore.navigateTo(event)
    }
}
