package rounding

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds an amount to a number of decimals with the given rounding mode.
 */
object DecimalRounding {
    fun round(value: BigDecimal, scale: Int, mode: RoundingMode): BigDecimal = value.setScale(scale, mode)
}
