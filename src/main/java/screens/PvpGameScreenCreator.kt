/*
 * Opens PvpGameFragment with a ready PvpGameArg, stored unwrapped under "arg_pvp_game". It follows
 * the same router.FragmentFactory pattern as the app.navigation screens but sits in the screens
 * package.
 */
package screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.pvp.PvpGameArg
import app.pvp.socket.PvpGameFragment
import router.FragmentFactory

class PvpGameScreenCreator(private val arg: PvpGameArg) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return PvpGameFragment().apply {
            arguments = bundleOf("arg_pvp_game" to arg)
        }
    }
}
