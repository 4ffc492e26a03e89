package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import app.reward5.Reward
import app.reward.RewardState
import profile.status.isActiveProfile
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn

fun StoreScope<RewardState, Any>.onCollectJob(
    viewModel: RewardViewModel,
    newAmount: Int,
    oldAmount: Int,
) {
    // An ad is shown before collecting when the profile is active and the next reward is pending
    val isAdableState = isActiveProfile(state.profile) && state.rewards.firstOrNull() is Reward.NextReward
    if (isAdableState) {
        // Coins are collected only inside the ad callback, so collection depends on showAd
        // invoking it.
        viewModel.appodealWrapper.showAd {
            viewModel.collectLatestIn { onCollectCoinJob(newAmount, oldAmount, viewModel) }
        }
    } else {
        // Without the ad, coins are collected at once.
        viewModel.collectLatestIn { onCollectCoinJob(newAmount, oldAmount, viewModel) }
    }
}
