/*
 * Builds a new WelcomeFragment for each create call, with no arguments.
 */
package app.navigation

import androidx.fragment.app.Fragment
import auth.welcome.WelcomeFragment
import router.FragmentFactory

object WelcomeScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment = WelcomeFragment()
}
