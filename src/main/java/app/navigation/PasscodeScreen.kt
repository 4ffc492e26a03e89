package app.navigation

import androidx.fragment.app.Fragment
import app.passcode.EnterPasscodeFragment
import router.FragmentFactory

/**
 * The passcode screen that the settings' wallet entry opens for a wallet with its secret key.
 */
object PasscodeScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return EnterPasscodeFragment()
    }
}
