/*
 * Suspending contract for sending a claim of a given amount.
 */
package claim

import java.math.BigDecimal

interface ClaimSubmitter {
    suspend fun sendClaim(amount: BigDecimal)
}
