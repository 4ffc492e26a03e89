package screenevent

import com.github.terrakok.cicerone.androidx.FragmentScreen
import router.FragmentFactory

/**
 * A fragment screen for the router that replaces the container's fragments.
 */
object ScreenEvent {
    fun create(creator: FragmentFactory): FragmentScreen = FragmentScreen(fragmentCreator = creator)
}
