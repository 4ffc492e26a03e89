package formatting

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Shows an amount as plain digits with at most roundDecimal decimals, trailing zeros dropped.
 */
class AmountFormatter {
    fun format(amount: BigDecimal, roundDecimal: Int): String =
        amount.setScale(roundDecimal, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

    fun format(amount: Int): String = format(amount.toBigDecimal(), 0)

    // An amount its caller has already rounded (the lesson reward's LSTAR and USDC).
    fun format(amount: BigDecimal): String = amount.stripTrailingZeros().toPlainString()
}
