/*
 * Wraps a single Analytics instance in a class exposing it read-only.
 */
package app.analytics3

import app.analytics.Analytics

class AnalyticsHolder(val analytics: Analytics)
