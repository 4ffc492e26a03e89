package app.navigation

import androidx.core.os.bundleOf
import wallet.connect.ui.ConnectWalletFragment
import connectwalletargs.ItemType
import app.model.type.TypeFlags
import screen.ScreenCreator

class ConnectWalletScreenFactory(
    private val state: ItemType,
    private val isMode: Boolean,
    private val isConnected: Boolean,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // isMode and isConnected are both Boolean, so a swap compiles silently; keep TypeFlags'
        // parameter order.
        val arg = TypeFlags(state, isMode, isConnected)
        return ConnectWalletFragment().apply {
            arguments = bundleOf("arg_connect_wallet" to arg)
        }
    }
}
