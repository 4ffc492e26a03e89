package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import app.reward.RewardState
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn

fun StoreScope<RewardState, Any>.onCloseJob(
    viewModel: RewardViewModel,
) {
    // Close handling runs as onEndJob, launched through the view model.
    viewModel.collectLatestIn { onEndJob(viewModel) }
}
