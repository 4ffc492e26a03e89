/*
 * Background work unit that, when run, asks the injected notification manager to show the energy
 * notification and then finishes.
 */
package com.example.englishapp.feature.core.data.work

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import energy.notification.NotificationManager2

/**
 * The third constructor parameter means WorkManager's default reflective factory cannot build this
 * worker.
 */
internal class EnergyNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val appNotificationManager: NotificationManager2,
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        appNotificationManager.showEnergyNotification()
        // Success is reported whenever showEnergyNotification returns, so the run is not retried.
        return Result.success()
    }
}
