/*
 * A stateless singleton that returns a new InviteFriendFragment, with no arguments, each time
 * create runs.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.referral.invite.InviteFriendFragment
import router.FragmentFactory

object ProfileScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return InviteFriendFragment()
    }
}
