package app.prefs

/**
 * The stores that analytics reads from; it declares nothing of its own.
 */
interface AnalyticsClient
