package reward.view

import app.reward.RewardAction
import app.reward.RewardState
import com.example.englishapp.feature.reward.view.RewardViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import orbit.syntax.StoreScope
import orbit.syntax.reduce

// Cancels the running timer; without a new timer the elapsed text is cleared,
// otherwise every tick publishes the formatted elapsed and remaining times.
private suspend fun StoreScope<RewardState, RewardAction>.startTimer(
    viewModel: RewardViewModel,
    start: Long,
    end: Long,
) {
    // Cancelled first so an earlier collector cannot keep writing the texts alongside the new one.
    viewModel.rewardJob?.cancel()
    val timer = viewModel.profileEnergyTimer.createTimer(from = start)
    // Only elapsedText is cleared; remainingText keeps its last value.
    if (timer == null) {
        reduce {
            state.copy(
                elapsedText = null,
            )
        }
    } else {
        // Suspends until the launched collection ends or is cancelled, so this function does not
        // return while the timer is running.
        coroutineScope {
            viewModel.rewardJob = launch {
                // Only the timer upstream runs on io; formatting and reduce run in the launching
                // context.
                timer
                    .flowOn(viewModel.dispatcherProvider.io)
                    .collect { delta ->
                        val timerFormatted = viewModel.characterFormatter.formatElapsed(relativeDate = delta)
                        // For example, start 1000, end 4000 and delta 500 give 3500.
                        val nextDelta = delta + end - start
                        val renewFormatted = viewModel.characterFormatter.formatRemaining(nextDelta)

                        reduce {
                            state.copy(
                                elapsedText = timerFormatted,
                                remainingText = renewFormatted,
                            )
                        }
                    }
            }
        }
    }
}
