package app.navigation

import androidx.fragment.app.Fragment
import contactus.ContactUsFragment
import router.FragmentFactory

/**
 * The contact-us screen that the settings' support entry opens.
 */
object ContactScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return ContactUsFragment()
    }
}
