package app.referral.invite

import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel
import orbit.syntax.collectLatestIn

class InviteFriendStateHandler(private val viewModel: InviteFriendViewModel) :
    (InviteFriendState) -> Unit {
    /**
     * Every call runs InviteFriendViewReadyCoroutine inside collectLatestIn, whatever the given state
     * holds.
     */
    override fun invoke(state: InviteFriendState) {
        viewModel.collectLatestIn {
            InviteFriendViewReadyCoroutine(viewModel)(this)
        }
    }
}
