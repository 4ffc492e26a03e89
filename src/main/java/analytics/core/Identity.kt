/*
 * User identity: both ids may be null, and properties default to empty.
 */
package analytics.core

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any?> = emptyMap<String, Any>()

) {}
