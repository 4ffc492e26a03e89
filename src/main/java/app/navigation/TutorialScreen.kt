package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

object TutorialScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // Singleton factory: returns a fresh NewLoginFragment with no arguments on each call.
        // By class name until NewLoginFragment is in the build.
        return it.instantiate(TutorialScreen::class.java.classLoader!!, "app.login.actions.NewLoginFragment")
    }
}
