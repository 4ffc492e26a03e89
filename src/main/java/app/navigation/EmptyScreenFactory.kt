/*
 * A singleton that returns a new PlanFragment without arguments on every create call.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import plan.PlanFragment
import screens.ScreenCreator

object EmptyScreenFactory : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(it: FragmentFactory): Fragment = PlanFragment()
}
