/*
 * A stateless singleton that returns a new NewLoginFragment, with no arguments, each time create
 * runs.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.login.actions.NewLoginFragment
import router.FragmentFactory

object TutorialScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return NewLoginFragment()
    }
}
