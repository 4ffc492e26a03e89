package app.market.convert

import java.math.BigDecimal

/**
 * Earning texts of a market character: "min - max" or the upper bound alone.
 */
class CharacterFormatter {
    fun formatRange(min: BigDecimal, max: BigDecimal) = "${min.toPlainString()} - ${max.toPlainString()}"

    fun formatSingle(max: BigDecimal): String = max.toPlainString()

    /** A countdown in milliseconds as hours:minutes:seconds, e.g. 3725000 as "01:02:05". */
    fun formatTime(millis: Long): String =
        (millis / 1000).let { "%02d:%02d:%02d".format(it / 3600, it / 60 % 60, it % 60) }
}
