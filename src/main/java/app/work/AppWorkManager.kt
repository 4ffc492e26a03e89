/*
 * Schedules and cancels the energy reminder as WorkManager one-time work.
 */
package app.work

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.example.englishapp.feature.core.data.work.EnergyNotificationWorker
import java.util.concurrent.TimeUnit

/**
 * The app's background jobs: the "energy restored" reminder, run by EnergyNotificationWorker.
 */
class AppWorkManager(private val context: Context) {

    /**
     * Each call enqueues a new request with no unique name, so earlier pending reminders stay
     * queued beside it.
     */
    fun scheduleAfter(delaySeconds: Long) {
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequestBuilder<EnergyNotificationWorker>()
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .build()
        )
    }

    /**
     * Cancels every unfinished job of the app in WorkManager, not only the reminder.
     */
    fun cancelAll() {
        WorkManager.getInstance(context).cancelAllWork()
    }
}
