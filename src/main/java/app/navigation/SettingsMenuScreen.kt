package app.navigation

import androidx.fragment.app.y_2
import app.settings.music.SettingsMusicFragment
import router.FragmentFactory

object SettingsMenuScreen : FragmentFactory {

    override fun create(it: y_2): Any {
        // Singleton factory: returns a fresh SettingsMusicFragment with no arguments on each call.
        return SettingsMusicFragment()
    }
}
