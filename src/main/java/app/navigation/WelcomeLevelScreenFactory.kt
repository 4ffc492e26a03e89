/*
 * Opens the welcome level screen. Each create call wraps the welcome progress model in a
 * WelcomeLevelArg and returns a new WsWelcomeLevelFragment carrying it.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator
import welcome.level.WsWelcomeLevelFragment
import app.welcome2.WelcomeLevelArg
import welcome.progress.WelcomeProgressModel

class WelcomeLevelScreenFactory(
    private val state: WelcomeProgressModel,
) : ScreenCreator<FragmentFactory, Fragment> {
    /**
     * Takes the same WelcomeProgressModel as the other welcome factories but stores it under
     * "arg_welcome_level".
     */
    override fun create(it: FragmentFactory): Fragment {
        // The progress model is stored by reference in the arg, with no copy made here.
        val arg = WelcomeLevelArg(state)
        // A new fragment per call means each navigation step gets its own instance and Bundle.
        return WsWelcomeLevelFragment().apply {
            arguments = bundleOf("arg_welcome_level" to arg)
        }
    }
}
