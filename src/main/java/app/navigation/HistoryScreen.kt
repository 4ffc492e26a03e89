package app.navigation

import androidx.fragment.app.y_2
import languagesettings.SettingsLanguageFragment
import router.FragmentFactory

object HistoryScreen : FragmentFactory {

    override fun create(it: y_2): Any {
        // Singleton factory: returns a fresh SettingsLanguageFragment with no arguments on each
        // call.
        return SettingsLanguageFragment()
    }
}
