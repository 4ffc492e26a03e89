/*
 * Handles a tap on a listed address. Only a KeySource.Other is used: a reducer writes its pubKey
 * into the state's publicKey, and then a separate intent runs ContinueClickAction as if continue
 * had been pressed. Any other KeySource returns before changing anything.
 */
package transfer.transaction

import keys.KeySource
import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class TokenAddressClickEffect(
    private val address: KeySource,
    private val viewModel: TransferTransactionViewModel
) {
    suspend operator fun <SE : Any> invoke(syntax: SimpleSyntax<SendTokenFromWalletViewState, SE>) {
        // Only addresses of another key source fill the recipient field
        val otherKeySource = address as? KeySource.Other ?: return
        syntax.reduce(TokenAddressReducer(otherKeySource.pubKey))
        // This intent starts only after reduce returns, so the new publicKey is already in state
        // when ContinueClickAction runs.
        viewModel.intent { ContinueClickAction(viewModel)(this) }
    }

    private class TokenAddressReducer(
        private val address: String
    ) : (SimpleContext<SendTokenFromWalletViewState>) -> SendTokenFromWalletViewState {
        override fun invoke(context: SimpleContext<SendTokenFromWalletViewState>): SendTokenFromWalletViewState {
            return context.state.copy(publicKey = address)
        }
    }
}
