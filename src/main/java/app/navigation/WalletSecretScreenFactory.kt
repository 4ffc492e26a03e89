/*
 * Opens the wallet secret key screen. Each create call wraps the wallet action, the editable flag
 * and the step number in a WalletRequest and returns a new WalletSecretKeyFragment holding it.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.wallet.secretkey.WalletSecretKeyFragment
import screens.ScreenCreator
import wallet4.WalletAction
import wallet4.WalletRequest

class WalletSecretScreenFactory(
    private val state: WalletAction,
    private val isEditable: Boolean,
    private val step: Int,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = WalletRequest(
            state, isEditable, step)
        return WalletSecretKeyFragment().apply {
            arguments = bundleOf("arg_wallet_secret" to arg)
        }
    }
}
