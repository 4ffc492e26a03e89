/*
 * Declares storage for a reminder on/off flag and a stored epoch time.
 */
package app.reminder

interface ReminderPreferences {

    fun isReminderEnabled(): Boolean
    fun setReminderEnabled(isEnabled: Boolean)
    fun setReminderEpochTime(hours: Long)
    fun getReminderEpochTime(): Long
    fun clear()
}
