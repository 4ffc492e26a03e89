/*
 * Singleton factory that returns a new FaqFragment with no arguments on every create call.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.faq2.FaqFragment
import router.FragmentFactory

object InfoScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return FaqFragment()
    }
}
