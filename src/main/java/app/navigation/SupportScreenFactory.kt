/*
 * A singleton screen creator whose create call returns a new PaywallChooseCharacterFragment with
 * no arguments each time.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.paywall.choose.PaywallChooseCharacterFragment
import screens.ScreenCreator

object SupportScreenFactory : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        return PaywallChooseCharacterFragment()
    }
}
