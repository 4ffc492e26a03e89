package app.navigation

import androidx.fragment.app.y_2
import app.auth.resetpassword.ResetPasswordFragment
import router.FragmentFactory

/**
 * Singleton factory: returns a fresh ResetPasswordFragment with no arguments on each call.
 */
object NotificationsScreen : FragmentFactory {

    override fun create(it: y_2): Any {
        return ResetPasswordFragment()
    }
}
