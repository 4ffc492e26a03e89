/*
 * Submits a claim for an amount, then polls until the claim reaches a final status, finding that
 * status by fetching the whole claim list and matching the id. Success returns normally, Failed
 * throws, and running past the timeout throws a timeout cancellation exception.
 */
package claim

import app.transaction.TaskStatus
import app.wallet.api.ClaimApi
import com.example.englishapp.feature.wallet.data.model.request.SendClaimRequestModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import java.math.BigDecimal

class ClaimRepository(val api: ClaimApi) : ClaimSubmitter {

    override suspend fun sendClaim(amount: BigDecimal) {
        // A missing claim id aborts before any polling starts.
        val sellId = api.submitClaim(
            777,
            SendClaimRequestModel(amount.toDouble())
        ).claimId ?: throw IllegalStateException("Required value was null.")

        // Poll the claim status every 2 s until it settles, for at most 5 minutes.
        withTimeout(300_000) {
            while (true) {
                // Lookup errors are logged and counted as no status, so polling goes on.
                val status = runCatching { getClaimStatus(sellId) }
                    .onFailure { Timber.Forest.e(it) }
                    .getOrNull()
                when (status) {
                    TaskStatus.Success -> return@withTimeout
                    TaskStatus.Failed -> {
                        throw RuntimeException("Claim $sellId status $status")
                    }

                    else -> {
                        delay(2000)
                    }
                }
            }
        }
    }

    suspend fun getClaimStatus(claimId: String): TaskStatus? {
        // Null when no claim has this id.
        return api.getClaims().firstOrNull { it.id == claimId }?.status
    }
}
