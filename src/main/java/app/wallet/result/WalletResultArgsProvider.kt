/*
 * Supplies the flag pair stored under a fixed saved-state key, and throws if the handle holds
 * none.
 */
package app.wallet.result

import androidx.lifecycle.SavedStateHandle
import app.model.flags.BooleanPair

class WalletResultArgsProvider(
    private val savedStateHandle: SavedStateHandle,
) : () -> BooleanPair {

    override fun invoke(): BooleanPair {
        return requireNotNull(savedStateHandle.get<BooleanPair>("arg_wallet_result"))
    }
}
