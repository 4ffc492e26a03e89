/*
 * Loads the profile into the not-enough-energy state. It collects the view model's cached profile
 * flow and skips nulls. For each profile, it first reduces the profile into the state and then
 * starts a separate intent that calls startTimer with it. The reducer copies the current state and
 * replaces only the profile, so the timer text is kept.
 */
package app.notenoughenergy

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class OnViewReadyRoutine(
    val viewModel: NotEnoughEnergyViewModel
) : suspend (SimpleSyntax<NotEnoughEnergyState, Any>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NotEnoughEnergyState, Any>) {
        // collect suspends for as long as the flow keeps emitting, so this intent stays alive and
        // reacts to every later profile.
        viewModel.cacheProfile.observeProfile().filterNotNull().collect(ProfileCollector(viewModel, syntax))
    }

    class ProfileCollector(
        val viewModel: NotEnoughEnergyViewModel,
        val scope: SimpleSyntax<NotEnoughEnergyState, Any>,
    ): FlowCollector<ProfileModel> {
        override suspend fun emit(value: ProfileModel) {
            scope.reduce(ProfileStateReducer(value))
            viewModel.intent { startTimer(viewModel, value) }
        }

        class ProfileStateReducer(
            val profile: ProfileModel,
        ) : (SimpleContext<NotEnoughEnergyState>) -> NotEnoughEnergyState {
            override fun invoke(scope: SimpleContext<NotEnoughEnergyState>) = 
                with(scope.state) {
                    this.copy(profile = this@ProfileStateReducer.profile)
            }
        }
    }
}
