/*
 * Opens the Dorbeno screen. Each create call wraps the single index in a DorbenoArg and returns a
 * new DorbenoFragment holding it in its arguments.
 */
package app.navigation

import androidx.core.os.bundleOf
import app.dorbeno.state.DorbenoFragment
import sytalio.DorbenoArg
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

class DorbenoScreenFactory(
    private val index: Int,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = DorbenoArg(index)
        return DorbenoFragment().apply {
            arguments = bundleOf("arg_dorbeno" to arg)
        }
    }
}
