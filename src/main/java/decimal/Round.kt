/*
 * Rounds a BigDecimal to decimalPrecision places in the given mode by handing it to
 * DecimalRounding.
 */
package decimal

import java.math.BigDecimal
import java.math.RoundingMode
import rounding.DecimalRounding

fun BigDecimal.round(decimalPrecision: Int, mode: RoundingMode): BigDecimal = DecimalRounding.round(this, decimalPrecision, mode)
