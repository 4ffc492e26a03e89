package app.navigation

import androidx.core.os.bundleOf
import screen.ScreenCreator
import welcome.level.WsWelcomeLevelFragment
import app.welcome2.WelcomeLevelArg
import welcome.progress.WelcomeProgress

class WelcomeLevelScreenFactory(
    private val state: WelcomeProgress,
) : ScreenCreator {
    /**
     * Takes the same WelcomeProgress as the other welcome factories but stores it under
     * "arg_welcome_level".
     */
    override fun create(contextSources: Any): Any {
        val arg = WelcomeLevelArg(state)
        return WsWelcomeLevelFragment().apply {
            arguments = bundleOf("arg_welcome_level" to arg)
        }
    }
}
