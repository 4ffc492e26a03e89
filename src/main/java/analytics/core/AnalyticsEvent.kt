/*
 * Event record whose type and both property maps may be null.
 */
package analytics.core

data class AnalyticsEvent(
    val eventType: String? = null,
    val eventProperties: Map<String, Any?>? = null,
    val userProperties: Map<String, Any?>? = null,
) {
}
