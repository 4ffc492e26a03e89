/*
 * Backs the notification settings with reminder preferences, passing the time, toggle and clear
 * calls straight through. Whether notifications count as enabled depends on both the stored toggle
 * and, on newer Android versions, the runtime permission.
 */
package app.settings.notification

import android.os.Build
import app.platform.PlatformApi
import app.reminder.ReminderPreferences

class SettingsNotificationStoreImpl(
    private val settingsNotificationRepository: ReminderPreferences,
    private val androidServices: PlatformApi
) : SettingsNotificationStore {

    override fun getLastShownTime(): Long {
        return settingsNotificationRepository.getReminderEpochTime()
    }

    override fun setLastShownTime(time: Long) {
        settingsNotificationRepository.setReminderEpochTime(time)
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        settingsNotificationRepository.setReminderEnabled(enabled)
    }

    override fun isNotificationsEnabled(): Boolean {
        // Below Android 13 (TIRAMISU) there is no runtime notification permission, so it counts as
        // granted.
        val notificationsPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            androidServices.hasNotificationPermission()
        else true

        val notificationsEnabled = settingsNotificationRepository.isReminderEnabled()

        // A stored true with a denied permission still reports false.
        return notificationsEnabled && notificationsPermission
    }

    override fun clear() {
        settingsNotificationRepository.clear()
    }
}
