/*
 * Sealed set of profile actions, so a when over them can be exhaustive; EmptyAction is one shared
 * object with no data.
 */
package profile.state

import com.example.englishapp.model.data.ProfileResponse

sealed class ProfileAction {
    object EmptyAction : ProfileAction()
    data class Browse(val url: String) : ProfileAction()
    data class TerminateAction(val avatarUrl: String, val nft: String): ProfileAction()
    data class ShowBannedAction(val profile: ProfileResponse) : ProfileAction()
}
