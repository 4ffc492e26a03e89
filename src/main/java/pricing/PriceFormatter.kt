/*
 * Truncates amounts toward zero, to two decimals, or to three below 0.01.
 */
package pricing

import formatting.AmountFormatter
import rounding.DecimalRounding
import java.math.BigDecimal
import java.math.RoundingMode

class PriceFormatter(
    val amountFormatter: AmountFormatter
) {

    companion object {

        /**
         * The 0.01 threshold is built from a string so that it is exact. An amount of exactly 0.01
         * keeps two decimals, and 0.009 keeps three.
         */
        @JvmStatic
        fun roundAmount(decimal: BigDecimal): BigDecimal {
            // Amounts of at least 0.01 keep two decimals, smaller ones three
            val precision = if (decimal >= BigDecimal(0.01.toString())) 2 else 3

            return DecimalRounding.round(decimal, precision, RoundingMode.DOWN)
        }

    }

}
