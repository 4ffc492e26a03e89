/*
 * A callback that takes the state, ignores it, and starts a view-model intent that runs
 * OnViewReadyRoutine.
 */
package app.notenoughenergy

import com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class OnPurchaseClickAction(
    val viewModel: NotEnoughEnergyViewModel,
) : (NotEnoughEnergyState) -> Unit {
    // Starts observing the profile
    override fun invoke(state: NotEnoughEnergyState) {
        viewModel.intent(transformer = OnViewReadyRoutine(viewModel))
    }
}
