/*
 * Refreshes the profile's quest list: it calls questsAccessibility, requests quests through
 * getQuests(true), maps their rewards against the profile model and writes the result into state.
 */
package app.profile

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.view.ProfileViewModel
import flows.collectResult
import flows.requestFlow
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class UpdateQuestsLambda(
    private val viewModel: ProfileViewModel,
    private val profileModel: ProfileModel
) {

    suspend operator fun invoke(container: StoreScope<ProfileState, ProfileEvent>) {
        viewModel.questsAccessibility.invoke()
        val flow = requestFlow {
            viewModel.questListConverter.mapRewards(
                profileModel,
                viewModel.getQuests(true)
            )
        }

        flow.collectResult {
            // Only the quests field changes; other state fields are copied as they are.
            container.reduce { state.copy(quests = it) }
        }
    }
}
