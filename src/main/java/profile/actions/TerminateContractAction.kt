package profile.actions

import com.example.englishapp.model.data.ProfileResponse
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import profile.state.ProfileAction
import profile.state.ProfileListState

class TerminateContractAction(private val response: ProfileResponse) {

    suspend fun onTerminateContract(scope: SimpleSyntax<ProfileListState, ProfileAction>) {
        // Only posts the character's avatar and contract id (the rented profile's id) for the view
        // to act on; no request or state change here.
        scope.postSideEffect(ProfileAction.TerminateAction(response.avatar_url, response.id))
    }
}
