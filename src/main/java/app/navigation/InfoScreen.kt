package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

/**
 * Singleton factory: returns a fresh FaqFragment with no arguments on each call.
 */
object InfoScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // By class name until FaqFragment is in the build.
        return it.instantiate(javaClass.classLoader!!, "app.faq2.FaqFragment")
    }
}
