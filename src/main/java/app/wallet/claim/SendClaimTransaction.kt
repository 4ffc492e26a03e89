/*
 * Suspending contract that submits a claim for an amount, returning a String.
 */
package app.wallet.claim

import java.math.BigDecimal

interface SendClaimTransaction {
    suspend fun send(amount: BigDecimal): String
}
