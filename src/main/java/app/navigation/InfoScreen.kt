package app.navigation

import androidx.fragment.app.y_2
import app.faq2.FaqFragment
import router.FragmentFactory

/**
 * Singleton factory: returns a fresh FaqFragment with no arguments on each call.
 */
object InfoScreen : FragmentFactory {

    override fun create(it: y_2): Any {
        return FaqFragment()
    }
}
