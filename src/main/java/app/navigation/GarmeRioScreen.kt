package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import garmerio.GarmeRioFragment
import screens.ScreenCreator

/**
 * The rate-the-app sheet (garmerio.GarmeRioFragment), opened by the lesson reward when it closes;
 * it takes no arguments.
 */
object GarmeRioScreen : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(it: FragmentFactory): Fragment = GarmeRioFragment()
}
