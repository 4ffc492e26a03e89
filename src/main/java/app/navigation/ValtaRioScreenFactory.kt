package app.navigation

import androidx.core.os.bundleOf
import valtario.ValtaRioFragment
import passcodewalletargs.ItemType
import app.wallet.model2.TypedSelection
import screen.ScreenCreator

class ValtaRioScreenFactory(
    private val state: ItemType,
    private val isSetup: Boolean,
    private val isEnabled: Boolean,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // isSetup and isEnabled are both Boolean, so the compiler won't catch them swapped; keep
        // TypedSelection's order.
        val arg = TypedSelection(
            state, isSetup, isEnabled)
        return ValtaRioFragment().apply {
            arguments = bundleOf("arg_passcode_wallet" to arg)
        }
    }
}
