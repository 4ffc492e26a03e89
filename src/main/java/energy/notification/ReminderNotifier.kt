/*
 * Creates the reminder notification channel and posts an energy-restored notification that opens
 * MainActivity when tapped. createReminderChannel registers the channel on Android O and later,
 * and showEnergyNotification posts under the same channel id. On those versions the channel must
 * be created first, or the notification is not shown. Nothing is posted while the app's
 * notifications are disabled, and on Android 13 and later also while PlatformApi reports no
 * notification permission.
 */
package energy.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.platform.PlatformApi
import com.example.englishapp.feature.main.view.MainActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.letmespeak.R

class ReminderNotifier(
    private val context: Context,
    private val androidServices: PlatformApi,
) : NotificationManager2 {

    override fun createReminderChannel() {
        // Notification channels exist only from API 26, so on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notification_channel_reminder_title)
            val reminderChannel = NotificationChannel(
                REMINDER_CHANNEL_ID,
                name,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(reminderChannel)
        }
    }

    override fun showEnergyNotification() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationsEnabled = notificationManager.areNotificationsEnabled()

        if (notificationsEnabled) {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK starts MainActivity as the root of a fresh task, removing
            // whatever activities that task held.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("STARTED_FROM", "energy_notification")

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras on each post.
            val pendingIntent = PendingIntent.getActivity(
                context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val builder = NotificationCompat.Builder(context, REMINDER_CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_energy_outline)
                setContentTitle(context.getString(R.string.energy_restored_title))
                setContentText(context.getString(R.string.energy_restored_text))
                priority = NotificationCompat.PRIORITY_DEFAULT
                setContentIntent(pendingIntent)
                setAutoCancel(true)
            }

            val notificationManager = NotificationManagerCompat.from(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (androidServices.hasNotificationPermission()) {
                    // The fixed id 1 makes each post replace the previous energy notification
                    // instead of adding another.
                    notificationManager.notify(1, builder.build())
                }
            } else {
                notificationManager.notify(1, builder.build())
            }
        }
    }

    private companion object {
        const val REMINDER_CHANNEL_ID = "REMINDER_CHANNEL_ID"
    }
}
