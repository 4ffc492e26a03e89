/*
 * Keeps the profile's energyTimer text in step with a timer flow built from the given profile
 * model. Each run first cancels the collector a previous run stored in viewModel.pendingUpdate,
 * then either clears the field when no timer exists or starts a new collector and stores its job.
 */
package app.profile

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.view.ProfileViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileStartTimerJob(
    private val viewModel: ProfileViewModel,
    private val profileModel: ProfileModel,
) : suspend (SimpleSyntax<ProfileState, ProfileEvent>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileEvent>) {
        with(syntax) {
            // Without this cancel, an older collector could keep writing energyTimer alongside the
            // new one.
            viewModel.pendingUpdate?.cancel()
            val timer = viewModel.profileEnergyTimer.createTimer(profileModel)
            // A null timer means no countdown is shown, so the field is reset to null and nothing
            // is launched.
            if (timer == null) {
                reduce { state.copy(energyTimer = null) }
                return
            }
            // coroutineScope suspends until the launched collector ends, so invoke returns only
            // when the timer flow completes or pendingUpdate is cancelled.
            coroutineScope {
                viewModel.pendingUpdate = launch {
                    // flowOn moves only the upstream timer onto the io dispatcher; collection,
                    // formatting and reduce stay in the caller's context.
                    viewModel.dispatcherProvider.io.let { context ->
                        (timer as Flow<Long>).flowOn(context).collect { value ->
                            val formatted = viewModel.characterFormatter.formatTime(value)
                            reduce { state.copy(energyTimer = formatted) }
                        }
                    }
                }
            }
        }
    }
}
