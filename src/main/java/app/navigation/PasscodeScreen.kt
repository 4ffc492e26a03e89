package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

/**
 * The passcode screen that the settings' wallet entry opens for a wallet with its secret key.
 */
object PasscodeScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // By class name until EnterPasscodeFragment is in the build.
        return it.instantiate(javaClass.classLoader!!, "app.passcode.EnterPasscodeFragment")
    }
}
