/*
 * Gives the router a new UserBannedFragment on every create call, with no arguments set.
 */
package app.navigation

import androidx.fragment.app.Fragment
import userbanned.ui.UserBannedFragment
import router.FragmentFactory

object UserBannedScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return UserBannedFragment()
    }
}
