package app.navigation

import androidx.fragment.app.y_2
import app.login.actions.NewLoginFragment
import router.FragmentFactory

object TutorialScreen : FragmentFactory {

    override fun create(it: y_2): Any {
        // Singleton factory: returns a fresh NewLoginFragment with no arguments on each call.
        return NewLoginFragment()
    }
}
