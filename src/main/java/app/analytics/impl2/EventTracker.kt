package app.analytics.impl2

/**
 * A screen's analytics: it declares nothing of its own; AnalyticsTracker carries the Analytics.
 */
interface EventTracker
