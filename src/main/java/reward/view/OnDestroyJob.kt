package reward.view

import app.reward.RewardState
import com.example.englishapp.navigation.ResultListener
import com.example.englishapp.navigation.ScreenDestination
import com.example.englishapp.navigation.ScreenKey
import orbit.syntax.StoreScope

fun StoreScope<RewardState, Any>.onDestroyJob(
    viewModel: RewardViewModel,
) {
    // The system review request is independent of the in-app review screen.
    if (state.shouldShowSystemGarmeRio) viewModel.garmeRio.requestReview()
    if (state.shouldShowInAppGarmeRio) {
        if (state.isClosing) {
            // Subscribe before navigating, so the review screen's result forwards the close
            // result.
            viewModel.rewardAccessor.subscribe("review_us_result_key_close", object :
                ResultListener {
                override fun onResult(data: Any) {
                    viewModel.rewardAccessor.sendResult(true, "reward_result_key_close")
                }
            })
        }
        viewModel.rewardAccessor.navigate(
            ScreenDestination.create(key = ScreenKey.GarmeRio)
        )
    } else if (state.isClosing) {
        // Without the in-app review, the close result is sent directly.
        viewModel.rewardAccessor.sendResult(true, "reward_result_key_close")
    }
}
