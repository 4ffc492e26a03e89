/*
 * Keeps the reminder flag and epoch time in SharedPreferences under two fixed keys, and writes
 * them asynchronously with apply.
 */
package app.reminder

import android.content.SharedPreferences

class ReminderPreferencesImpl(
    private val preferences: SharedPreferences
) : ReminderPreferences {

    companion object {
        private const val KEY_REMINDER_NOTIFICATION = "key_reminder_notification"
        private const val KEY_REMINDER_EPOCH_TIME = "key_reminder_epoch_time"
    }

    /**
     * Removes every key in this preferences file, not only the two reminder keys.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }

    /**
     * Gives true when nothing has been stored yet.
     */
    override fun isReminderEnabled()  = preferences.getBoolean(KEY_REMINDER_NOTIFICATION, true)

    override fun setReminderEnabled(isEnabled: Boolean) {
        preferences.edit().putBoolean(KEY_REMINDER_NOTIFICATION, isEnabled).apply()
    }

    override fun setReminderEpochTime(epochTime: Long) {
        preferences.edit().putLong(KEY_REMINDER_EPOCH_TIME, epochTime).apply()
    }

    /**
     * Gives 0 when no time has been stored.
     */
    override fun getReminderEpochTime() = preferences.getLong(KEY_REMINDER_EPOCH_TIME, 0)
}
