package app.navigation

import androidx.fragment.app.Fragment
import app.settings5.SettingsFragment
import router.FragmentFactory

/**
 * The settings menu that the profile's settings icon opens.
 */
object SettingsScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return SettingsFragment()
    }
}
