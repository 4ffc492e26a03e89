package app.referral.invite

import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel

/**
 * Closes the screen through the app's router (the view model's analyticsService).
 */
suspend fun OnCloseCoroutine(viewModel: InviteFriendViewModel) {
    viewModel.analyticsService.exit()
}
