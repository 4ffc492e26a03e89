/*
 * Turns a tap on the manage-profile control into a browser link. onControlProfile logs an
 * analytics event, shows progress, fetches a one-time token and builds a URL from the stand base
 * URL. It then clears progress and posts a Browse side effect. The three nested objects are Orbit
 * reducers that only toggle isProgress, applied through the caller's intent scope.
 */
package profile.actions

import app.data.stand.StandDataSource
import app.profile.data.ProfileRepositoryImpl
import app.profile.model.ProfileListItem
import com.example.englishapp.feature.profile.data.model.request.GetOneTimeBody
import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import profile.state.ProfileAction
import profile.state.ProfileListState

class ControlProfileAction(private val viewModel: ProfileListViewModel) {

    object ControlProfileStartLoading : (SimpleContext<ProfileListState>) -> ProfileListState {
        override fun invoke(s: SimpleContext<ProfileListState>): ProfileListState {
            return s.state.copy(isProgress = true)
        }
    }

    object ControlProfileStopLoading : (SimpleContext<ProfileListState>) -> ProfileListState {
        override fun invoke(s: SimpleContext<ProfileListState>): ProfileListState {
            return s.state.copy(isProgress = false)
        }
    }

    object ControlProfileStopLoadingAfterNav : (SimpleContext<ProfileListState>) -> ProfileListState {
        override fun invoke(s: SimpleContext<ProfileListState>): ProfileListState {
            return s.state.copy(isProgress = false)
        }
    }

    suspend fun onControlProfile(scope: SimpleSyntax<ProfileListState, ProfileAction>) {
        viewModel.analyticsUseCase.logEvent("choose_manage_tap")
        // Progress is set before the network call so it shows while the token request runs; both
        // branches below clear it again.
        scope.reduce(ControlProfileStartLoading)
        // Any exception in this block, including a failed cast of either helper, gives a null URL
        // and so leads to the fallback branch.
        val result = runCatching {
            val response = (viewModel.notificationHelper.repository as ProfileRepositoryImpl).profileApi.getOneTime(
                GetOneTimeBody("marketplace")
            )
            val baseUrl = (viewModel.loggerHelper as StandDataSource).standRepository.getBaseUrl()
            val token = response.token
            // Any profile on a non-free tariff sends the user back to the profile page
            val hasNonFreeProfile = scope.state.items.any {
                it is ProfileListItem.ProfileItem && it.response.tariff != "free"
            }
            // Example: one ProfileItem on a non-free tariff gives base URL + from/ + token +
            // ?refer=/profile; only free profiles, or none, give ?refer=/.
            val refer = if (hasNonFreeProfile) "?refer=/profile" else "?refer=/"
            "${baseUrl}from/$token$refer"
        }
        val url = result.getOrNull()
        if (url != null) {
            scope.reduce(ControlProfileStopLoading)
            scope.postSideEffect(ProfileAction.Browse(url))
        } else {
            // The fallback clears progress the same way as on success and opens the fixed
            // marketplace address without a token.
            scope.reduce(ControlProfileStopLoadingAfterNav)
            scope.postSideEffect(ProfileAction.Browse("https://market.example/"))
        }
    }
}
