package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

object NotesScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // Singleton factory: returns a fresh SettingsLevelFragment with no arguments on each call.
        // By class name until SettingsLevelFragment is in the build.
        return it.instantiate(javaClass.classLoader!!, "app.settings.level.SettingsLevelFragment")
    }
}
