/*
 * A stateless singleton that returns a new ResetPasscodeFragment, with no arguments, each time
 * create runs.
 */
package app.navigation

import androidx.fragment.app.Fragment
import passcode.reset.ResetPasscodeFragment
import router.FragmentFactory

object ScoreboardScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return ResetPasscodeFragment()
    }
}
