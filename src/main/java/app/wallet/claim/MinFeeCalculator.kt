package app.wallet.claim

import java.math.BigDecimal

class MinFeeCalculator : FeeCalculator {
    // 5% of the amount, but never less than 100
    override fun calculate(amount: BigDecimal): BigDecimal {
        // The string form gives exactly 0.05; BigDecimal(0.05) keeps binary rounding error.
        val feeBySize = amount * BigDecimal(0.05.toString())
        return feeBySize.max(100.toBigDecimal())
    }
}
