/*
 * Sends one "claim_blocked" analytics event for each blocked claim, with the reason attached.
 */
package analytics

import app.analytics.Analytics

class ClaimBlockedAnalytics(
	private val analytics: Analytics
) : ClaimBlockedListener {

	override fun onClaimBlocked(reason: String) {
		analytics.logEvent("claim_blocked", mapOf(
			"reason" to reason
		))
	}

}
