/*
 * Logs the "choose_buy_market" screen and then posts a Browse side effect, so the view can open
 * the external market page.
 */
package profile.actions

import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import profile.state.ProfileAction
import profile.state.ProfileListState

suspend fun ProfileListViewModel.onChooseExistProfile(scope: SimpleSyntax<ProfileListState, ProfileAction>) {
    analyticsUseCase.logScreen("choose_buy_market")
    scope.postSideEffect(ProfileAction.Browse("https://market.example/"))
}
