/*
 * A stateless singleton that returns a new ResetPasswordFragment, with no arguments, each time
 * create runs.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.auth.resetpassword.ResetPasswordFragment
import router.FragmentFactory

object NotificationsScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return ResetPasswordFragment()
    }
}
