/*
 * On resume, asks the view model to update its data, then starts the waiting-quests check through
 * collectLatestIn.
 */
package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn

class ViewResumeAction(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke(scope: StoreScope<ProfileState, ProfileEvent>) {
        viewModel.updateData()
        viewModel.collectLatestIn { CheckWaitingQuests(
            viewModel = viewModel
        )(this) }
    }
}
