/*
 * Builds a referral invite message and hands it to the view as a side effect, then records the
 * invite in analytics. The message fills a formatted string resource with a share URL and the
 * referral code from the current profile state, using the view model's resource service.
 */
package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.letmespeak.R as resourcesR

class InviteFriendJob(
    private val viewModel: ProfileViewModel,
) {
    suspend fun SimpleSyntax<ProfileState, ProfileEvent>.inviteFriend() {
        // A null profile or referral still yields a message, with an empty code rather than an
        // aborted share.
        val referralCode = state.profile?.referral?.code.orEmpty()
        val url = viewModel.resourceService.getString(resourcesR.string.url_share)
        val shareText = viewModel.resourceService.getStringFormatted(
            resourcesR.string.referral_invite_a_friend_code_share_message,
            url,
            referralCode
        )
        postSideEffect(ProfileEvent.InviteAction(shareText))
        viewModel.profileAnalyticsInteractor.trackInviteFriend()
    }
}
