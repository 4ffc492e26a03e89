/*
 * Switches the active profile when the user picks one from the list. onHandleSelected marks the
 * picked entry, shows progress and stores the user id. It then fetches a token for that profile
 * and the current session, saves token and profile id, and requests the profile flow. A failure
 * puts the error message in state; success makes the main host the new root screen.
 */
package profile.actions

import app.main.args.MainHostArg
import app.navigation.MainHostScreen
import router.DeferredFactory
import app.profile.model.ProfileListItem
import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import com.example.englishapp.model.data.ProfileResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import profile2.ProfileUseCase
import profile.state.ProfileAction
import profile.state.ProfileListState
import timber.log.Timber

class HandleSelectedAction(
    private val viewModel: ProfileListViewModel,
    private val response: ProfileResponse,
) {

    class HandleSelectedListUpdate(private val items: List<ProfileListItem>) :
        (SimpleContext<ProfileListState>) -> ProfileListState {
        override fun invoke(s: SimpleContext<ProfileListState>): ProfileListState {
            return s.state.copy(isProgress = true, items = items)
        }
    }

    object HandleSelectedLoadingStop : (SimpleContext<ProfileListState>) -> ProfileListState {
        override fun invoke(s: SimpleContext<ProfileListState>): ProfileListState {
            return s.state.copy(isProgress = false)
        }
    }

    class HandleSelectedError(private val error: Throwable) :
        (SimpleContext<ProfileListState>) -> ProfileListState {
        override fun invoke(s: SimpleContext<ProfileListState>): ProfileListState {
            return s.state.copy(isProgress = false, errorMessage = error.message)
        }
    }

    suspend fun onHandleSelected(scope: SimpleSyntax<ProfileListState, ProfileAction>) {
        // Each ProfileItem and ScholarshipItem is rebuilt with its selected flag set to whether
        // its response equals the picked one: picking B from A, B, C gives false, true, false.
        // Other item kinds stay unchanged.
        val updatedItems = scope.state.items.map { item ->
            when (item) {
                is ProfileListItem.ProfileItem -> ProfileListItem.ProfileItem(
                    item.response,
                    item.response == response,
                    item.hideVisaDays
                )
                is ProfileListItem.ScholarshipItem -> ProfileListItem.ScholarshipItem(
                    item.response,
                    item.response == response
                )
                else -> item
            }
        }
        scope.reduce(HandleSelectedListUpdate(updatedItems))
        // Saved before the request and outside runCatching, so the user id stays stored even when
        // the token fetch fails.
        viewModel.tokenHelper.saveUserId(response.userId)
        val result = runCatching {
            val tokenResponse =
                viewModel.tokenRepository.fetchToken(response.id, viewModel.tokenHelper.getSessionId())
            // A null response or token stores an empty string instead of failing.
            viewModel.tokenHelper.saveToken(tokenResponse?.token ?: "")
            viewModel.tokenHelper.saveProfileId(response.id)
            // The returned value is dropped; only an exception thrown here changes the outcome.
            viewModel.profileService.getProfileFlow()
        }
        result.exceptionOrNull()?.let { error ->
            Timber.e(error)
            // The list keeps the new selection, progress is cleared, and the throwable's message,
            // which may be null, goes to state.
            scope.reduce(HandleSelectedError(error))
        } ?: run {
            scope.reduce(HandleSelectedLoadingStop)
            // newRootScreen clears the back stack, so back does not return to the profile list.
            viewModel.router.newRootScreen(DeferredFactory.create(creator = MainHostScreen(MainHostArg(null))))
        }
    }
}
