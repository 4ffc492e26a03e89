/*
 * Declares reads and writes of a notification switch and last-shown time, plus clear.
 */
package app.settings.notification

interface SettingsNotificationStore {
    fun isNotificationsEnabled(): Boolean
    fun setNotificationsEnabled(enabled: Boolean)
    fun getLastShownTime(): Long
    fun setLastShownTime(time: Long)
    fun clear()
}
