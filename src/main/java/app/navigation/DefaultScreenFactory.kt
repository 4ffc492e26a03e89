/*
 * Stateless singleton screen creator that returns a fresh WelcomeLanguageFragment, with no
 * arguments, on each create call.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.welcome5.WelcomeLanguageFragment
import screens.ScreenCreator

object DefaultScreenFactory : ScreenCreator<FragmentFactory, Fragment> {

    override fun create(it: FragmentFactory): Fragment = WelcomeLanguageFragment()
}
