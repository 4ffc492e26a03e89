/*
 * Stateless singleton screen creator that returns a fresh SwapTransactionFragment, with no
 * arguments, on each create call.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.swap.SwapTransactionFragment
import screens.ScreenCreator

object EmptyScreenFactory2 : ScreenCreator<FragmentFactory, Fragment> {

    override fun create(it: FragmentFactory): Fragment = SwapTransactionFragment()
}
