package app.validation

import java.math.BigDecimal

/**
 * Reads an amount the user typed: a positive decimal number (a comma counts as the decimal point)
 * with at most [maxFractionDigits] digits after the point.
 */
class NumberValidator {
    fun validate(value: String, maxFractionDigits: Int): Result<BigDecimal> = runCatching {
        val amount = value.trim().replace(',', '.').toBigDecimal()
        require(amount.signum() > 0) { "The amount must be above zero" }
        require(amount.stripTrailingZeros().scale() <= maxFractionDigits) { "Too many decimals" }
        amount
    }
}
