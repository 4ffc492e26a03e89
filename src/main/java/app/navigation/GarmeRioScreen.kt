package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

/**
 * The rate-the-app sheet (garmerio.GarmeRioFragment), opened by the lesson reward when it closes;
 * it takes no arguments.
 */
object GarmeRioScreen : ScreenCreator<FragmentFactory, Fragment> {
    // By class name until GarmeRioFragment (part P8, J5) is in the build.
    override fun create(it: FragmentFactory): Fragment = it.instantiate(javaClass.classLoader!!, "garmerio.GarmeRioFragment")
}
