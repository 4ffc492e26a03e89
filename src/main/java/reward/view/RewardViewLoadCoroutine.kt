/*
 * Loads the reward screen: exits if there are no rewards, else starts reward handling, posts
 * Claim, then caches the profile, logs a spend event and fetches the profile list.
 */
package reward.view

import app.reward.RewardAction
import app.reward.RewardState
import com.example.englishapp.feature.reward.view.RewardViewModel
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<RewardState, Any>.rewardViewLoadCoroutine(
    viewModel: RewardViewModel
) {
    fun failure(): Unit {
        viewModel.rewardAccessor.exit()
    }

    // With no rewards the screen exits and nothing below runs, including Claim.
    if (state.rewards.isEmpty()) {
        failure()
        return
    }
    val rewardList = state.rewards
    // Runs as a separate intent, alongside the profile work in this coroutine.
    viewModel.intent { handleRewardsJob(rewardList, viewModel) }

    // Claim (the sheet with the rewards shows) is posted before the profile work below, which keeps
    // running in this coroutine; nothing else shows the sheet.
    postSideEffect(RewardAction.Claim)

    // any failure below silently ends loading
    val result2 = kotlin.runCatching { viewModel.cacheProfile.createFlow(forceReload = false).first() }
    if (result2.isFailure) {
        return
    }
    val capturedProfile = result2.getOrThrow()

    // The profile lands in state before logging, so a later failure still leaves it set but skips
    // the profile-list steps.
    reduce {
        state.copy(
            profile = capturedProfile
        )
    }

    val result4 = kotlin.runCatching {
        viewModel.logNftSpendEvent(capturedProfile)
    }
    if (result4.isFailure) {
        return
    }

    val result5 = kotlin.runCatching {
        viewModel.profileRepository.requestProfileList()
    }
    if (result5.isFailure) {
        return
    }
    val captureResponse = result5.getOrThrow()

    // Two or more profiles set the flag, and a single profile clears it.
    reduce {
        state.copy(
            shouldShowInAppGarmeRio = captureResponse.profiles.size > 1
        )
    }

    viewModel.intent { checkOutOfEnergyRewardJob(captureResponse) }
}
