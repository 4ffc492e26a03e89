/*
 * Opens CreateWalletFragment with a CreateWalletArg of the entry point and the screen type, under
 * "arg_create_wallet". ScreenActions.openWalletCreate always passes WalletScreenType.Common as the
 * type.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.wallet.create.CreateWalletFragment
import app.wallet2.CreateWalletArg
import app.wallet2.WalletEntryPoint
import app.wallet2.WalletScreenType
import router.FragmentFactory

class WalletCreateScreen(
    private val wallet: WalletEntryPoint,
    private val walletType: WalletScreenType
) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        val arg = CreateWalletArg(wallet, walletType)
        return CreateWalletFragment().apply {
            arguments = bundleOf("arg_create_wallet" to arg)
        }
    }
}
