/*
 * Checks a typed amount against the state's maximum and sets or clears the amount input error.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import money.exceptions.SameClassException
import java.math.BigDecimal
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun TransferTransactionViewModel.checkMaxAmount(amount: String) = intent {
    // An amount that cannot be parsed counts as zero.
    val parsedAmount = numberValidator.validate(amount, 6).getOrNull() ?: BigDecimal.ZERO

    // Only a strictly larger amount is an error: with a maximum of 10, "12.5" sets it, while "10"
    // clears it.
    val maxAmountValue = if (parsedAmount > state.maxAmountValue) {
        SameClassException()
    } else {
        null
    }
    reduce { state.copy(amountInputError = maxAmountValue) }
}
