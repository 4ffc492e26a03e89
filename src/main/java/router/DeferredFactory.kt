package router

import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Wraps a screen factory in a fragment screen for the router. clearContainer = true replaces the
 * container's fragments; false adds the new one on top of them.
 */
object DeferredFactory {
    fun create(key: String? = null, clearContainer: Boolean = true, creator: FragmentFactory): FragmentScreen =
        FragmentScreen(key, clearContainer, creator)
}
