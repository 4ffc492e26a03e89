/*
 * Stores the given PrefsRepository, imported under an alias, typed as AnalyticsClient.
 */
package app.analytics.impl

import app.prefs.AnalyticsClient
import app.prefs.PrefsRepository as AnalyticsClientImpl

class AnalyticsTrackerImpl(
    client: AnalyticsClientImpl,
) : AnalyticsTracker {
    val client: AnalyticsClient = client
}
