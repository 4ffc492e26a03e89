/*
 * Wraps a view model so its share-click handler can serve as a callback.
 */
package app.referral.invite

import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel

internal class ShareClickReference(
    private val model: InviteFriendViewModel
) : () -> Unit {

    override fun invoke() {
        model.onShareClick()
    }
}
