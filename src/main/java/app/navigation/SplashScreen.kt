package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.y_2
import app.splash2.SplashFragment
import app.splash3.SplashArg
import router.FragmentFactory

class SplashScreen(private val splash: SplashArg) : FragmentFactory {

    override fun create(it: y_2): Any {
        return SplashFragment().apply {
            // SplashArg goes in unwrapped; the single key must match the one SplashFragment reads.
            arguments = bundleOf(
                "arg_splash" to splash
            )
        }
    }
}
