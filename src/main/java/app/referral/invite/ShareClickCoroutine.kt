/*
 * Logs a share analytics event, then posts a ShareCode side effect whose text is the share message
 * formatted with the share URL and the current code.
 */
package app.referral.invite

import app.analytics.impl2.AnalyticsTracker
import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import org.letmespeak.R

suspend fun StoreScope<InviteFriendState, InviteEvent>.ShareClickCoroutine(viewModel: InviteFriendViewModel) {
    (viewModel.inviteUseCase as AnalyticsTracker).analytics.logEvent("referral_inviting_share")
    val shareUrl = viewModel.resourceService.getString(R.string.url_share)
    // The URL is passed before the code, so it fills the format's first argument.
    postSideEffect(InviteEvent.ShareCode(viewModel.resourceService.getStringFormatted(R.string.referral_invite_a_friend_code_share_message, shareUrl, state.code)))
}
