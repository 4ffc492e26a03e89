/*
 * Opens the ValtaRio screen. Each create call wraps the item type and two flags in a
 * TypedSelection and returns a new ValtaRioFragment holding it.
 */
package app.navigation

import androidx.core.os.bundleOf
import valtario.ValtaRioFragment
import app.wallet.model2.ItemType
import app.wallet.model2.TypedSelection
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

class ValtaRioScreenFactory(
    private val state: ItemType,
    private val isSetup: Boolean,
    private val isEnabled: Boolean,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = TypedSelection(
            state, isSetup, isEnabled)
        return ValtaRioFragment().apply {
            // The key is not derived from the class name, so any reader must use this literal
            // string.
            arguments = bundleOf("arg_passcode_wallet" to arg)
        }
    }
}
