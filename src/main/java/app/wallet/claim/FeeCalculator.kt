/*
 * Maps a transaction amount to the fee charged on it.
 */
package app.wallet.claim

import java.math.BigDecimal

interface FeeCalculator {
    fun calculate(amount: BigDecimal): BigDecimal
}
