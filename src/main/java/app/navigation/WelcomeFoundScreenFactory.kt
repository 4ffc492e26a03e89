package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator
import app.fragments3.WelcomeFoundFragment
import app.welcome3.WelcomeFoundArg
import welcome.progress.WelcomeProgressModel

class WelcomeFoundScreenFactory(
    private val state: WelcomeProgressModel,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(it: FragmentFactory): Fragment {
        // Takes the same WelcomeProgressModel as the other welcome factories; only the argument type
        // and key differ.
        val arg = WelcomeFoundArg(state)
        return WelcomeFoundFragment().apply {
            arguments = bundleOf("arg_welcome_found" to arg)
        }
    }
}
