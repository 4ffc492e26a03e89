package app.market.convert

import java.math.BigDecimal

/**
 * Earning texts of a market character: "min - max" or the upper bound alone.
 */
class CharacterFormatter {
    fun formatRange(min: BigDecimal, max: BigDecimal) = "${min.toPlainString()} - ${max.toPlainString()}"

    fun formatSingle(max: BigDecimal): String = max.toPlainString()
}
