package app.analytics

import timber.log.Timber

/**
 * The app's product analytics: events, screens and user properties. No analytics service is
 * reachable from this build, so everything is written to the log under the tag "Analytics".
 */
class Analytics {
    private val userProperties = LinkedHashMap<String, Any?>()
    private var userId: String? = null

    fun logEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        Timber.tag(TAG).d("event %s %s (user %s)", name, params, userId)
    }

    fun logScreen(eventName: String) = logEvent(eventName)

    fun setUserId(id: String) {
        userId = id
    }

    fun clearUserId() {
        userId = null
    }

    fun setLanguage(code: String) = setUserProperty("language" to code)

    fun setUserProperty(property: Pair<String, Any?>) = setUserProperties(mapOf(property))

    fun setUserProperties(properties: Map<String, Any?>) {
        userProperties.putAll(properties)
        Timber.tag(TAG).d("user properties %s", userProperties)
    }

    fun resetUserProperties() {
        userProperties.clear()
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
