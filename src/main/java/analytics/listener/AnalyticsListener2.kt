package analytics.listener

import analytics.core.AnalyticsEvent

/** Receives each queued analytics event. */
typealias AnalyticsListener2 = (AnalyticsEvent) -> Unit
