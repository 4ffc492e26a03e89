package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

/**
 * Singleton factory: returns a fresh ResetPasswordFragment with no arguments on each call.
 */
object NotificationsScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // By class name until ResetPasswordFragment is in the build.
        return it.instantiate(NotificationsScreen::class.java.classLoader!!, "app.auth.resetpassword.ResetPasswordFragment")
    }
}
