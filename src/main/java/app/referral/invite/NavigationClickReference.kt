/*
 * Wraps a view model so its navigation-click handler can be passed as a no-argument callback.
 */
package app.referral.invite

import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel

internal class NavigationClickReference(
    private val model: InviteFriendViewModel
) : () -> Unit {

    override fun invoke() {
        model.onNavigationClick()
    }
}
