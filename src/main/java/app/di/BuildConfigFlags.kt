package app.di

import app.settings.Screen

/**
 * Build switches. This is a release-style build: the debug "Beagle" menu is off.
 */
object BuildConfigFlags {
    const val WITH_BEAGLE = false

    /**
     * The debug menu is built only with WITH_BEAGLE; otherwise an empty one stands in.
     */
    @JvmStatic
    fun createBeagle(): Screen = object : Screen {}
}
