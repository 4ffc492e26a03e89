package app.navigation

import androidx.core.os.bundleOf
import screen.ScreenCreator
import app.welcome.speak.SpeakNowFragment
import app.speaknow.SpeakNowArg
import welcome.progress.WelcomeProgress

class SpeakNowScreenFactory(
    private val state: WelcomeProgress,
) : ScreenCreator {
    /**
     * Each call yields a new fragment whose arguments carry the same WelcomeProgress under
     * "arg_speak_now".
     */
    override fun create(contextSources: Any): Any {
        val arg = SpeakNowArg(state)
        return SpeakNowFragment().apply {
            arguments = bundleOf("arg_speak_now" to arg)
        }
    }
}
