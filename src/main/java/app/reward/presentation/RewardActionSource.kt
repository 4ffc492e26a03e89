/*
 * Meets ActionSource by returning the given PrefsRepository as its AnalyticsClient.
 */
package app.reward.presentation

import app.prefs.AnalyticsClient
import app.prefs.PrefsRepository

class RewardActionSource(prefsRepository: PrefsRepository) : ActionSource {
    override val source: AnalyticsClient = prefsRepository
}
