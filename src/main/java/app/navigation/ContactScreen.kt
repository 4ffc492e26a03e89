package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

/**
 * The contact-us screen that the settings' support entry opens.
 */
object ContactScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // By class name until ContactUsFragment is in the build.
        return it.instantiate(javaClass.classLoader!!, "contactus.ContactUsFragment")
    }
}
