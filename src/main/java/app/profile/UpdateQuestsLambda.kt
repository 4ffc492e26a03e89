package app.profile

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.view.ProfileViewModel
import flowutil.collectValues
import flowutil.suspendedFlow
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class UpdateQuestsLambda(
    private val viewModel: ProfileViewModel,
    private val profileModel: ProfileModel
) {

    suspend operator fun invoke(container: StoreScope<ProfileState, ProfileEvent>) {
        // Runs before the quest fetch starts.
        viewModel.questsAccessibility.invoke()
        val flow = suspendedFlow {
            viewModel.questListConverter.convert(
                profileModel,
                viewModel.getQuests.getQuests(reloadFromNetwork = true)
            )
        }

        // Each collected value replaces the whole quests list in state.
        flow.collectValues {
            container.reduce { state.copy(quests = it) }
        }
    }
}
