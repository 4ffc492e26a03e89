package com.example.englishapp.feature.core.data.work

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import notification.NotificationManager

/**
 * The extra constructor argument means the default WorkManager factory cannot build this worker; a
 * custom WorkerFactory has to supply the manager.
 */
internal class EnergyNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val appNotificationManager: NotificationManager,
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        appNotificationManager.showNotification()
        // Success is reported whenever showNotification returns, so the run is not retried.
        return Result.success()
    }
}
