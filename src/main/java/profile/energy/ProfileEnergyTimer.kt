/*
 * Turns a profile's energy refill time into one shared per-second countdown and, when it ends on
 * its own, calls getProfileFlow in the background. createTimer works out the seconds and passes
 * them to createInnerTime. Under a lock, createInnerTime reuses the running timer or starts a new
 * CountdownFlow shared eagerly in the app scope. When the countdown completes, the cached flow is
 * cleared, so a later call starts a fresh one.
 */
package profile.energy

import dispatchers.DispatcherProvider
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import lb.CountdownFlow
import profile2.ProfileUseCase
import timber.log.Timber

class ProfileEnergyTimer(
    private val dispatcherProvider: DispatcherProvider,
    private val energyRepository: ProfileUseCase,
) : EnergyTimer {
    /**
     * The cached countdown, read and written only under lock; null when none is running.
     */
    private var timerFlow: SharedFlow<Long>? = null
    private val lock = Any()
    override fun createTimer(profile: ProfileModel): SharedFlow<Long>? {
        // Example: new_at 1000 and now 940 give 60 seconds.
        return createInnerTime(
            (profile.energy.new_at - profile.energy.now).toLong()
        )
    }

    override fun createInnerTime(seconds: Long): SharedFlow<Long>? {
        return synchronized(lock) {
            // A running timer is returned as is, even when seconds differs.
            timerFlow ?: run {
                val timeStateFlow: Flow<Long>?
                if (seconds <= 0) {
                    timeStateFlow = null
                } else {
                    // Seconds become milliseconds, so 60 seconds counts 60_000 ms in 1_000 ms
                    // steps.
                    timeStateFlow = CountdownFlow(
                        secondsInFuture = seconds * 1_000,
                        countDownInterval = 1_000
                    )
                        .flowOn(dispatcherProvider.main)
                        .onCompletion { throwable ->
                            synchronized(lock) {
                                // This is cleared even on cancellation, so the next
                                // createInnerTime call builds a new countdown.
                                timerFlow = null
                            }
                            // Unless the timer was cancelled, reload the profile once it stops
                            if (throwable !is CancellationException) {
                                dispatcherProvider.appScope().launch {
                                    // A failing getProfileFlow call is logged, not rethrown.
                                    runCatching {
                                        energyRepository.getProfileFlow()
                                    }.onFailure { throwable ->
                                        throwable.let { error ->
                                            Timber.e(error)
                                        }
                                    }
                                }
                            }
                        }
                }
                // Eager start runs the countdown with no collectors, and replay 1 gives late
                // collectors the latest value.
                timerFlow = timeStateFlow?.shareIn(
                    scope = dispatcherProvider.appScope(),
                    started = SharingStarted.Eagerly,
                    replay = 1,
                )
                timerFlow
            }
        }
    }
}
