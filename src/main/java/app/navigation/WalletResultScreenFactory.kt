package app.navigation

import androidx.core.os.bundleOf
import screen.ScreenCreator
import app.wallet.result.WalletResultFragment
import app.model.flags.BooleanPair

class WalletResultScreenFactory(
    private val isSuccess: Boolean,
    private val isFinished: Boolean,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // Both flags are Boolean, so a swap compiles silently; isSuccess goes first, isFinished
        // second.
        val arg = BooleanPair(
            isSuccess, isFinished)
        return WalletResultFragment().apply {
            arguments = bundleOf("arg_wallet_result" to arg)
        }
    }
}
