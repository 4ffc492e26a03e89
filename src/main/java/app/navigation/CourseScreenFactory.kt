/*
 * A singleton screen creator whose create call returns a fresh WalletSettingsFragment with no
 * arguments each time.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.wallet.WalletSettingsFragment
import screens.ScreenCreator

object CourseScreenFactory : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        return WalletSettingsFragment()
    }
}
