package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import orbit.syntax.postSideEffect
import org.letmespeak.R as resourcesR

class InviteFriendJob(
    private val viewModel: ProfileViewModel,
) {
    suspend fun id0.b_2<ProfileState, ProfileEvent>.inviteFriend() {
        // A missing profile or referral still posts the message, with an empty code.
        val referralCode = state.profile?.referral?.code.orEmpty()
        val url = viewModel.resourceService.getString(resourcesR.string.url_share)
        val shareText = viewModel.resourceService.getString(
            resourcesR.string.referral_invite_a_friend_code_share_message,
            url,
            referralCode
        )
        postSideEffect(ProfileEvent.InviteActionEvent(shareText))
        // Tracked on posting, not on a completed share.
        viewModel.profileAnalyticsInteractor.trackInviteFriend()
    }
}
