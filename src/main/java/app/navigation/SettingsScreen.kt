package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

/**
 * The settings menu that the profile's settings icon opens.
 */
object SettingsScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // By class name until SettingsFragment is in the build.
        return it.instantiate(javaClass.classLoader!!, "app.settings5.SettingsFragment")
    }
}
