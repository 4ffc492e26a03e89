package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import kotlinx.coroutines.flow.filterIsInstance
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import result.ActivateResult
import result.resultFlow

class PullRefreshJob(private val viewModel: ProfileViewModel) {
    suspend fun invoke(scope: StoreScope<ProfileState, ProfileEvent>) {
        // Only the loading steps reach the reducer, so isRefreshing follows the refresh; the other
        // results are dropped.
        resultFlow { viewModel.updateData() }.filterIsInstance<ActivateResult.Loading>().collect {
            scope.reduce(ProfileUpdateReducer(it))
        }
    }
}
