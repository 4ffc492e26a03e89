/*
 * Opens the connect-wallet screen. Each create call wraps the item type and two flags in a
 * TypeFlags value and returns a new ConnectWalletFragment carrying it.
 */
package app.navigation

import androidx.core.os.bundleOf
import app.model.type.ItemType
import app.model.type.TypeFlags
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator
import wallet.connect.ui.ConnectWalletFragment

class ConnectWalletScreenFactory(
    private val state: ItemType,
    private val isMode: Boolean,
    private val isConnected: Boolean,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        // isMode and isConnected are both Boolean and passed by position, so their order must
        // match the TypeFlags constructor.
        val arg = TypeFlags(state, isMode, isConnected)
        return ConnectWalletFragment().apply {
            arguments = bundleOf("arg_connect_wallet" to arg)
        }
    }
}
