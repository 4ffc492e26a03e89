/*
 * On teardown, optionally requests a system review, then either opens the in-app review screen or
 * reports the close directly.
 */
package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import app.reward.RewardState
import app.navigation.GarmeRioScreen
import com.github.terrakok.cicerone.ResultListener
import router.DeferredFactory
import orbit.syntax.StoreScope

fun StoreScope<RewardState, Any>.onDestroyJob(
    viewModel: RewardViewModel,
) {
    if (state.shouldShowSystemGarmeRio) viewModel.garmeRio.requestReview()
    if (state.shouldShowInAppGarmeRio) {
        if (state.isClosing) {
            // When closing, the close result is sent only after the review screen returns its own
            // result, so the caller learns of the close after the review flow ends.
            viewModel.rewardAccessor.setResultListener("review_us_result_key_close", object :
                ResultListener {
                override fun onResult(data: Any) {
                    viewModel.rewardAccessor.sendResult("reward_result_key_close", true)
                }
            })
        }
        viewModel.rewardAccessor.navigateTo(
            DeferredFactory.create(clearContainer = false, creator = GarmeRioScreen)
        )
    } else if (state.isClosing) {
        // Without the in-app review screen, the close result is sent at once.
        viewModel.rewardAccessor.sendResult("reward_result_key_close", true)
    }
}
