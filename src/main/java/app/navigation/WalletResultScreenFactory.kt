/*
 * Opens the wallet result screen. Each create call packs the success and finished flags into a
 * BooleanPair and returns a new WalletResultFragment carrying it.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.wallet.result.WalletResultFragment
import screens.ScreenCreator
import app.model.flags.BooleanPair

class WalletResultScreenFactory(
    private val isSuccess: Boolean,
    private val isFinished: Boolean,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        // Both values are Boolean and passed by position, so swapping them would compile but
        // change the result shown.
        val arg = BooleanPair(
            isSuccess, isFinished)
        return WalletResultFragment().apply {
            arguments = bundleOf("arg_wallet_result" to arg)
        }
    }
}
