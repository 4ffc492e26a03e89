/*
 * Gives the router a new UpdateAppFragment on every create call, with no arguments.
 */
package app.navigation

import androidx.fragment.app.Fragment
import update.UpdateAppFragment
import router.FragmentFactory

object UpdateAppScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return UpdateAppFragment()
    }
}
