package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import kotlinx.coroutines.flow.filterIsInstance
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import result.ActivateResult
import result.FlowBuilders

class PullRefreshJob(private val viewModel: ProfileViewModel) {
    suspend fun invoke(scope: StoreScope<ProfileState, ProfileEvent>) {
        // Only successful results reach the reducer; any other result is dropped and the state
        // stays as it was.
        FlowBuilders.resultFlow { viewModel.updateData() }.filterIsInstance<ActivateResult.Success>().collect {
            scope.reduce(ProfileUpdateReducer(it))
        }
    }
}
