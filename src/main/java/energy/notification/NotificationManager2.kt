package energy.notification

/**
 * The app's notifications: the reminder channel and the "energy restored" notification.
 */
interface NotificationManager2 {
    fun createReminderChannel()
    fun showEnergyNotification()
}
