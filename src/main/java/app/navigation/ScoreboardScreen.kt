package app.navigation

import androidx.fragment.app.y_2
import passcode.reset.ResetPasscodeFragment
import router.FragmentFactory

/**
 * Singleton factory: returns a fresh ResetPasscodeFragment with no arguments on each call.
 */
object ScoreboardScreen : FragmentFactory {

    override fun create(it: y_2): Any {
        return ResetPasscodeFragment()
    }
}
