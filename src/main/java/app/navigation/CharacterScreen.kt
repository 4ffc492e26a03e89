package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

/**
 * The character screen that the profile's character opens.
 */
object CharacterScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // By class name until IxteNexFragment is in the build.
        return it.instantiate(javaClass.classLoader!!, "ixtenex.IxteNexFragment")
    }
}
