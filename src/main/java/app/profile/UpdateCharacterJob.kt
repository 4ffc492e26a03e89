package app.profile

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.view.ProfileViewModel
import flowutils.FlowUtils
import orbit.syntax.reduce
import kotlinx.coroutines.coroutineScope

class UpdateCharacterJob(
    private val viewModel: ProfileViewModel,
    private val profileModel: ProfileModel,
) {

    /**
     * Steps run in sequence: the enabled flag is set before the updater runs.
     */
    suspend fun id0.b_2<ProfileState, ProfileEvent>.updateCharacter() {
        // A failed check leaves the state untouched
        coroutineScope {
            runCatching { viewModel.isCharacterEnabledUseCase() }
                .onSuccess { isEnabled ->
                    reduce { state.copy(isCharacterEnabled = isEnabled) }
                }
        }

        // Starts only after the check above finishes; each emitted value overwrites
        // isCharacterUpdated.
        coroutineScope {
            FlowUtils.collect(
                FlowUtils.flowFrom { viewModel.characterUpdater.update(profileModel) },
                null
            ) { isUpdated: Boolean ->
                reduce { state.copy(isCharacterUpdated = isUpdated) }
            }
        }
    }
}
