/*
 * Wraps an Analytics instance as an EventTracker and declares no members of its own.
 */
package app.analytics.impl2

import app.analytics.Analytics

class AnalyticsTracker(val analytics: Analytics) : EventTracker {
}
