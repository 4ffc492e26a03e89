package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

object SettingsMenuScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // Singleton factory: returns a fresh SettingsMusicFragment with no arguments on each call.
        // By class name until SettingsMusicFragment is in the build.
        return it.instantiate(javaClass.classLoader!!, "app.settings.music.SettingsMusicFragment")
    }
}
