/*
 * Sets the recipient public key in the transfer state: invoke passes a reducer to the Orbit
 * syntax, and the reducer returns a copy of the current state with only publicKey replaced.
 */
package transfer.transaction

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class PubKeyChangeEffect(
    private val pubKey: String
) {
    suspend operator fun <SE : Any> invoke(syntax: SimpleSyntax<SendTokenFromWalletViewState, SE>) {
        syntax.reduce(PubKeyChangeReducer(pubKey))
    }

    private class PubKeyChangeReducer(
        private val pubKey: String
    ) : (SimpleContext<SendTokenFromWalletViewState>) -> SendTokenFromWalletViewState {
        override fun invoke(context: SimpleContext<SendTokenFromWalletViewState>): SendTokenFromWalletViewState {
            // copy leaves every other field of the state as it was, so only the key changes.
            return context.state.copy(publicKey = pubKey)
        }
    }
}
