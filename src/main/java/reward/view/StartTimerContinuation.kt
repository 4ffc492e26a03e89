package reward.view

import app.reward.RewardState
import com.example.englishapp.feature.reward.view.RewardViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import orbit.syntax.StoreScope
import orbit.syntax.reduce

// Cancels the running timer; without a new timer the elapsed text is cleared,
// otherwise every tick publishes the formatted elapsed and remaining times.
internal suspend fun StoreScope<RewardState, Any>.startTimer(
    viewModel: RewardViewModel,
    start: Long,
    end: Long,
) {
    // Cancelled first so an earlier collector cannot keep writing the texts alongside the new one.
    viewModel.rewardJob?.cancel()
    val timer = viewModel.profileEnergyTimer.createInnerTime(start)
    // Only newEnergyTime is cleared; fullEnergyTime keeps its last value.
    if (timer == null) {
        reduce {
            state.copy(
                newEnergyTime = null,
            )
        }
    } else {
        // Suspends until the launched collection ends or is cancelled, so this function does not
        // return while the timer is running.
        coroutineScope {
            viewModel.rewardJob = launch {
                timer
                    .collect { delta ->
                        val timerFormatted = viewModel.characterFormatter.formatTime(delta)
                        // For example, start 1000, end 4000 and delta 500 give 3500.
                        val nextDelta = delta + end - start
                        val renewFormatted = viewModel.characterFormatter.formatTime(nextDelta)

                        reduce {
                            state.copy(
                                newEnergyTime = timerFormatted,
                                fullEnergyTime = renewFormatted,
                            )
                        }
                    }
            }
        }
    }
}
