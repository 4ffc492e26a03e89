/*
 * A singleton screen creator: every create call returns a new, argument-free
 * CreateAccountFragment.
 */
package app.navigation

import app.auth.create.CreateAccountFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

object CreateAccountScreenFactory : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return CreateAccountFragment()
    }
}
