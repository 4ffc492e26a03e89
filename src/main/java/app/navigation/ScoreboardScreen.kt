package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

/**
 * Singleton factory: returns a fresh ResetPasscodeFragment with no arguments on each call.
 */
object ScoreboardScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // By class name until ResetPasscodeFragment is in the build.
        return it.instantiate(javaClass.classLoader!!, "passcode.reset.ResetPasscodeFragment")
    }
}
