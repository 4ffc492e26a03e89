package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

object DefaultScreenFactory : ScreenCreator<FragmentFactory, Fragment> {

    /**
     * Ignores its input and returns a new fragment without arguments.
     * Until app/welcome5 is in the build, the fragment is found by name (WelcomeLanguageFragment).
     */
    override fun create(it: FragmentFactory): Fragment =
        it.instantiate(DefaultScreenFactory::class.java.classLoader!!, "app.welcome5.WelcomeLanguageFragment")
}
