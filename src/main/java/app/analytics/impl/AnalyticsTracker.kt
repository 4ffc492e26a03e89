package app.analytics.impl

/** The scholarship offers' source: the user's stats (see [AnalyticsTrackerImpl]). */
interface AnalyticsTracker
