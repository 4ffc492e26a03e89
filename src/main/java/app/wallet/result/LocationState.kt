/*
 * Fills the screen state with the active wallet's shortened public key and with the isShort flag
 * from args. A failure while loading or shortening the key gives an empty key rather than an
 * error, and so does a missing wallet or key.
 */
package app.wallet.result

import com.example.englishapp.feature.wallet.result.view.WalletResultViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class LocationState(private val model: WalletResultViewModel) : (WalletResultState) -> Unit {
    override fun invoke(it: WalletResultState) {
        model.intent {
            val walletKey = kotlin.runCatching {
                model.getActiveWallet.loadState()?.publicKey?.let { key -> model.walletFormatter.shortenKey(key) }
            }.getOrNull().orEmpty()

            reduce { state.copy(key = walletKey, isShort = model.args.value.secondFlag) }
        }
    }
}
