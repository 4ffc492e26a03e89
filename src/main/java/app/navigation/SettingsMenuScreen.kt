/*
 * A stateless singleton that returns a new SettingsMusicFragment, with no arguments, each time
 * create runs.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.settings.music.SettingsMusicFragment
import router.FragmentFactory

object SettingsMenuScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return SettingsMusicFragment()
    }
}
