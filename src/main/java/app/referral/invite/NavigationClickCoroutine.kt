/*
 * Calls viewModel.onClose from within the view model's collectLatestIn block, not directly.
 */
package app.referral.invite

import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel
import orbit.syntax.collectLatestIn

fun NavigationClickCoroutine(viewModel: InviteFriendViewModel) {
    viewModel.collectLatestIn {
        viewModel.onClose()
    }
}
