package results

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

/**
 * The one router of the app and the holder MainActivity sets its navigator on.
 */
object ResultBusProvider {
    private val cicerone = Cicerone.create()

    @JvmStatic
    fun provide(): Router = cicerone.router

    @JvmStatic
    fun navigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()
}
