package app.navigation

import androidx.fragment.app.Fragment
import app.referral.enter.EnterCodeFragment
import router.FragmentFactory

/**
 * The referral-code screen that the settings' code entry opens.
 */
object PaymentsScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return EnterCodeFragment()
    }
}
