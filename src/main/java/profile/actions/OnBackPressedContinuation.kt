/*
 * Handles back navigation on the profile list, and leaves the screen only when a cached profile
 * exists. Otherwise it posts EmptyAction and stays.
 */
package profile.actions

import kotlinx.coroutines.flow.firstOrNull
import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import profile.state.ProfileAction
import profile.state.ProfileListState

suspend fun ProfileListViewModel.onBackPressed(scope: SimpleSyntax<ProfileListState, ProfileAction>) {
    // firstOrNull suspends until the flow's first value and gives null if it emits null or
    // completes empty.
    val response = cacheProfileUseCase.observeProfile().firstOrNull()
    if (response != null) {
        router.exit()
    } else {
        scope.postSideEffect(ProfileAction.EmptyAction)
    }
}
