/*
 * Orbit reducer that returns a copy of the screen state with key replaced by the given string.
 */
package app.wallet.secretkey

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class ReduceSecretKeyLambda(
    private val key: String,
) : (SimpleContext<WalletSecretKeyState>) -> WalletSecretKeyState {
    override fun invoke(reduce: SimpleContext<WalletSecretKeyState>): WalletSecretKeyState {
        return reduce.state.copy(key = key)
    }
}
