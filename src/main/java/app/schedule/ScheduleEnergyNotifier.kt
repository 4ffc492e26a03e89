/*
 * Schedules background work for the moment a profile's energy becomes full, but only when
 * notifications are enabled. schedule checks that setting synchronously and then continues on an
 * IO coroutine. There it resolves the profile and computes the seconds left until full. Pending
 * work is replaced only when that full time is newer than the one last recorded in the settings
 * store. ExceptionHandler logs failures in the coroutine.
 */
package app.schedule

import dispatchers.DispatcherProvider
import logging.Logger
import profile.ProfileInteractor
import app.settings.notification.SettingsNotificationStore
import app.time2.TimeSource
import app.work.AppWorkManager
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ScheduleEnergyNotifier(
    private val appWorkManager: AppWorkManager,
    private val coroutineDispatcherProvider: DispatcherProvider,
    private val profileRepository: profile.ProfileInteractor,
    private val timeService: app.time2.TimeSource,
    private val settingsNotificationInteractor: app.settings.notification.SettingsNotificationStore
) : ProfileNotifier {

    /**
     * Logs a non-cancellation exception to the [logger], ignoring cancellation.
     */
    private class ExceptionHandler(
        private val logger: Logger,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is CancellationException) return
            logger.error(exception)
        }
    }

    override fun schedule(profile: ProfileModel?) {
        val isNotificationEnable = settingsNotificationInteractor.isNotificationsEnabled()
        Logger.apply {
            tag("LMS")
            log("[Schedule energy] Schedule energy notification. reminderNotificationEnable: $isNotificationEnable")
        }
        if (!isNotificationEnable) return
        CoroutineScope(coroutineDispatcherProvider.io).launch(ExceptionHandler(Logger)) {
            // A null argument falls back to the first value emitted by the interactor's flow.
            val currentProfile = profile ?: profileRepository.createFlow(false).first()
            val energy = currentProfile.energy
            // Energy of exactly 100 counts as full, so nothing is scheduled.
            if (energy.value == 100) {
                return@launch
            }

            val fullAt = energy.fullAt ?: return@launch
            // Milliseconds are divided by 1000 before subtracting, so the result is in seconds;
            // fullAt 1000 with a clock of 990000 ms gives 10.
            val timeBeforeEnergyFull = fullAt - timeService.currentTimeMillis() / 1000L
            // Zero or negative means the full time has already passed, so no work is scheduled.
            if (timeBeforeEnergyFull <= 0L) return@launch
            val lastShownFullTime = settingsNotificationInteractor.getLastShownTime()
            // Prevents duplicates: a fullAt equal to or older than the recorded one leaves
            // existing work untouched.
            if (lastShownFullTime < fullAt) {
                settingsNotificationInteractor.setLastShownTime(fullAt)
                // Pending work is cleared before the new delay is scheduled.
                appWorkManager.cancelAll()
                appWorkManager.scheduleAfter(timeBeforeEnergyFull)
            }
        }
    }
}
