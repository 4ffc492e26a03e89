/*
 * Abstracts Base64 decoding, UUID creation and notification-permission checks from Android.
 */
package app.platform

interface PlatformApi {
    fun decodeBase64(input: String): ByteArray
    fun randomUuid(): String
    fun hasNotificationPermission(): Boolean
}
