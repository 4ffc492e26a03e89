/*
 * Builds a new TopUpWalletFragment on each call from a TopUpWalletArg that holds the source and
 * the optional amount. A null amount is passed through as is, and the arg goes into the arguments
 * bundle under the key "arg_top_up_wallet".
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.topup.TopUpWalletFragment
import topupwallet.TopUpSource
import topupwallet.TopUpWalletArg
import java.math.BigDecimal
import screens.ScreenCreator

class TopUpWalletScreenFactory(
    private val wallet: TopUpSource,
    private val amount: BigDecimal?
) : ScreenCreator<FragmentFactory, Fragment> {

    override fun create(it: FragmentFactory): Fragment {
        val arg = TopUpWalletArg(
            from = wallet,
            amount = amount
        )
        return TopUpWalletFragment().apply {
            arguments = bundleOf("arg_top_up_wallet" to arg)
        }
    }
}
