/*
 * Asks the view model whether the user can improve the character and writes the answer into the
 * profile state's canImproveCharacter flag through an Orbit reduce.
 */
package app.profile

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import kotlinx.coroutines.coroutineScope

class UpdateCharacterJob(
    private val viewModel: ProfileViewModel,
    private val profileModel: ProfileModel,
) {

    suspend fun SimpleSyntax<ProfileState, ProfileEvent>.updateCharacter() {
        // A failed check leaves the state untouched
        coroutineScope {
            runCatching { viewModel.canUserImproveCharacter() }
                .onSuccess { canImprove ->
                    reduce { state.copy(canImproveCharacter = canImprove == true) }
                }
        }
    }
}
