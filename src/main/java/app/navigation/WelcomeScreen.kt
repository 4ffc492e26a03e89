package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

object WelcomeScreen : FragmentFactory {

    // By class name until auth.welcome.WelcomeFragment is in the build.
    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment =
        it.instantiate(WelcomeScreen::class.java.classLoader!!, "auth.welcome.WelcomeFragment")
}
