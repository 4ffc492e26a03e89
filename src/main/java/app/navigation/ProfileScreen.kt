package app.navigation

import androidx.fragment.app.y_2
import app.referral.invite.InviteFriendFragment
import router.FragmentFactory

/**
 * Singleton factory: returns a fresh InviteFriendFragment with no arguments on each call.
 */
object ProfileScreen : FragmentFactory {

    override fun create(it: y_2): Any {
        return InviteFriendFragment()
    }
}
