package app.navigation

import androidx.fragment.app.y_2
import app.settings.level.SettingsLevelFragment
import router.FragmentFactory

object NotesScreen : FragmentFactory {

    override fun create(it: y_2): Any {
        // Singleton factory: returns a fresh SettingsLevelFragment with no arguments on each call.
        return SettingsLevelFragment()
    }
}
