/*
 * A singleton screen creator: each create call returns a fresh WalletActionsFragment without
 * arguments.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.fragments.WalletActionsFragment
import screens.ScreenCreator

object WalletActionsScreenFactory : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        return WalletActionsFragment()
    }
}
