/*
 * Opens SplashFragment with the given SplashArg stored directly, without a wrapper, under
 * "arg_splash". A new fragment is made on every create call.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.splash2.SplashFragment
import app.splash3.SplashArg
import router.FragmentFactory

class SplashScreen(private val splash: SplashArg) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return SplashFragment().apply {
            arguments = bundleOf(
                "arg_splash" to splash
            )
        }
    }
}
