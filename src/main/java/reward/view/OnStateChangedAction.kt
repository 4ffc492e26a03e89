/*
 * A state-change callback that ignores the new state and relaunches rewardViewLoadCoroutine
 * through the view model's collectLatestIn.
 */
package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import app.reward.RewardState
import orbit.syntax.collectLatestIn

class OnStateChangedAction(
    private val viewModel: RewardViewModel,
) : Function1<RewardState, Unit> {

    override fun invoke(p1: RewardState) {
        viewModel.collectLatestIn { rewardViewLoadCoroutine(viewModel) }
    }

}
