/*
 * Contract taking an address and a decimal amount and returning a nullable string.
 */
package app.wallet5

import java.math.BigDecimal

interface TransferPreparer {
    suspend fun prepareTransfer(address: String, amount: BigDecimal): String?
}
