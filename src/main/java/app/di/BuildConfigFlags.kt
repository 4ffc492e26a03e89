package app.di

import app.settings.Screen

/**
 * Build switches. A release-style build unless the setting [WITH_BEAGLE_PROPERTY] is "true" (a debug
 * build's run, e.g. -Dapp.with.beagle=true): then a deep link's query selects the backend stand.
 */
object BuildConfigFlags {
    const val WITH_BEAGLE_PROPERTY = "app.with.beagle"

    val WITH_BEAGLE: Boolean get() = System.getProperty(WITH_BEAGLE_PROPERTY).toBoolean()

    /**
     * The debug menu is built only with WITH_BEAGLE; otherwise an empty one stands in.
     */
    @JvmStatic
    fun createBeagle(): Screen = object : Screen {}
}
