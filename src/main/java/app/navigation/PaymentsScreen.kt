package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

/**
 * The referral-code screen that the settings' code entry opens.
 */
object PaymentsScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // By class name until EnterCodeFragment is in the build.
        return it.instantiate(javaClass.classLoader!!, "app.referral.enter.EnterCodeFragment")
    }
}
