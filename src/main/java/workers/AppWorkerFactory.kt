package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.example.englishapp.feature.core.data.work.EnergyNotificationWorker
import energy.notification.NotificationManager2

/**
 * Builds the workers that need app objects; returns null for the others, so WorkManager builds
 * those itself.
 */
class AppWorkerFactory(
    private val appNotificationManager: NotificationManager2,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = when (workerClassName) {
        EnergyNotificationWorker::class.java.name ->
            EnergyNotificationWorker(appContext, workerParameters, appNotificationManager)
        else -> null
    }
}
