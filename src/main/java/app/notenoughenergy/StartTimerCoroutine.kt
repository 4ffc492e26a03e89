/*
 * Keeps the screen state's timer text in step with the profile's energy countdown, formatting each
 * duration the timer flow emits into state.timer. The collecting job is stored on the view model
 * so that the next call cancels it first.
 */
package app.notenoughenergy

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Replaces the running countdown with one for the given profile; without a countdown the timer text is cleared.
suspend fun <SE : Any> SimpleSyntax<NotEnoughEnergyState, SE>.startTimer(
    viewModel: NotEnoughEnergyViewModel,
    profile: ProfileModel
) {
    viewModel.job?.cancel()
    val flow = viewModel.profileEnergyTimer.createTimer(profile)
    if (flow == null) {
        reduce { state.copy(timer = null) }
    } else {
        // coroutineScope returns only after its launched child ends, so this call stays suspended
        // until the flow completes or the job is cancelled.
        coroutineScope {
            viewModel.job = launch {
                (flow as Flow<Long>).flowOn(viewModel.dispatcherProvider.io).collect { duration ->
                    reduce { state.copy(timer = viewModel.characterFormatter.formatTime(duration)) }
                }
            }
        }
    }
}
