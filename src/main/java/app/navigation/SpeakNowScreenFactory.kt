package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator
import app.welcome.speak.SpeakNowFragment
import app.speaknow.SpeakNowArg
import welcome.progress.WelcomeProgressModel

class SpeakNowScreenFactory(
    private val state: WelcomeProgressModel,
) : ScreenCreator<FragmentFactory, Fragment> {
    /**
     * Each call yields a new fragment whose arguments carry the same WelcomeProgressModel under
     * "arg_speak_now".
     */
    override fun create(it: FragmentFactory): Fragment {
        val arg = SpeakNowArg(state)
        return SpeakNowFragment().apply {
            arguments = bundleOf("arg_speak_now" to arg)
        }
    }
}
