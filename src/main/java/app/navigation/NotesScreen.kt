/*
 * A stateless singleton that returns a new SettingsLevelFragment, with no arguments, each time
 * create runs.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.settings.level.SettingsLevelFragment
import router.FragmentFactory

object NotesScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return SettingsLevelFragment()
    }
}
