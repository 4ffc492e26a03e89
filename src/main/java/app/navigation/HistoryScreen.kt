/*
 * A stateless singleton that returns a new SettingsLanguageFragment, with no arguments, each time
 * create is called.
 */
package app.navigation

import androidx.fragment.app.Fragment
import languagesettings.SettingsLanguageFragment
import router.FragmentFactory

object HistoryScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return SettingsLanguageFragment()
    }
}
