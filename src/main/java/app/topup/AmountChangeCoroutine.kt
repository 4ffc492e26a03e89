/*
 * Replaces the amount being typed in the top-up state and clears any earlier amount input error.
 */
package app.topup

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun amountChangeCoroutine(
    store: SimpleSyntax<TopUpWalletViewState, TopUpWalletEvent>,
    amount: String
) {
    store.reduce {
        state.copy(amountToBuy = amount, amountInputError = null)
    }
}
