/*
 * Flags the pay amount when a requested maximum exceeds the wallet balance for the pay currency,
 * and clears the error otherwise.
 */
package app.swap

import money.exceptions.SameClassException
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import app.wallet.model.getAmountFor
import java.math.BigDecimal

internal suspend fun <SE : Any> checkMaxAmount(
    maxAmount: BigDecimal,
    appMS: SimpleSyntax<SwapTransactionViewState, SE>
) {
    // A missing balance or currency entry counts as zero, so any positive maxAmount is flagged.
    val currentBalance = appMS.state.balance?.getAmountFor(appMS.state.payCurrency) ?: BigDecimal.ZERO
    val payAmountError = if (maxAmount > currentBalance) SameClassException() else null
    appMS.reduce {
        state.copy(payAmountError = payAmountError)
    }
}
