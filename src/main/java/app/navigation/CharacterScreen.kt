package app.navigation

import androidx.fragment.app.Fragment
import ixtenex.IxteNexFragment
import router.FragmentFactory

/**
 * The character screen that the profile's character opens.
 */
object CharacterScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return IxteNexFragment()
    }
}
