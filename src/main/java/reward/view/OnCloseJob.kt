package reward.view

import app.reward.RewardState
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn

fun StoreScope<RewardState, Any>.onCloseJob(
    viewModel: RewardViewModel,
) {
    // Close handling runs as CloseCoroutine, launched through the view model.
    viewModel.collectLatestIn(CloseCoroutine(viewModel))
}
