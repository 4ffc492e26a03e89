/*
 * Runs the energy countdown for one profile by cancelling the job held on the view model, asking
 * for a timer flow, and either clearing the timer text or collecting ticks into formatted state
 * updates. The new job is stored back on the view model, so the next call can cancel it.
 */
package ixtenex

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.character.view.IxteNexViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<IxteNexViewState, IxteNexEffect>.startTimer(
    viewModel: IxteNexViewModel,
    profile: ProfileModel,
) {
    // Stop the previously running timer before starting a new one
    viewModel.job?.cancel()

    val characterEnergyTimer = viewModel.profileEnergyTimer.createTimer(profile = profile)

    // A null timer clears any earlier text, so the screen shows no countdown for this profile.
    if (characterEnergyTimer == null) {
        reduce { state.copy(energyTimer = null) }
    } else {
        // coroutineScope waits for the launched collector, so this call stays suspended while the
        // timer runs.
        coroutineScope {
            with(viewModel) {
                job = launch {
                    (characterEnergyTimer as Flow<Long>)
                        .flowOn(dispatcherProvider.io)
                        .collect {
                            reduce {
                                state.copy(
                                    energyTimer = characterFormatter.formatTime(it),
                                )
                            }
                        }
                }
            }
        }
    }
}
