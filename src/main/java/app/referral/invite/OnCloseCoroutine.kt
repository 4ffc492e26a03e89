package app.referral.invite

import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel

/**
 * Only reports the close to analytics; it does no navigation itself.
 */
suspend fun OnCloseCoroutine(viewModel: InviteFriendViewModel) {
    viewModel.analyticsService.close()
}
