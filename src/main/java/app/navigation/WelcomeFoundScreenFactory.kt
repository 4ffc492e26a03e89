package app.navigation

import androidx.core.os.bundleOf
import screen.ScreenCreator
import app.fragments3.WelcomeFoundFragment
import app.welcome3.WelcomeFoundArg
import welcome.progress.WelcomeProgress

class WelcomeFoundScreenFactory(
    private val state: WelcomeProgress,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // Takes the same WelcomeProgress as the other welcome factories; only the argument type
        // and key differ.
        val arg = WelcomeFoundArg(state)
        return WelcomeFoundFragment().apply {
            arguments = bundleOf("arg_welcome_found" to arg)
        }
    }
}
