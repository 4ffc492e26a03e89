/*
 * Stores the incoming reward list in state, then reacts to its first entry with sounds, analytics
 * events or an energy timer, chosen by reward type. The reduce runs before the branch, so state
 * already holds the new list when the side effects start.
 */
package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import app.reward5.Reward
import app.reward.RewardState
import app.welcome.WelcomeStatus
import org.letmespeak.R
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce

suspend fun StoreScope<RewardState, Any>.handleRewardsJob(
    rewards: List<Reward>,
    viewModel: RewardViewModel,
) {
    reduce {
        state.copy(
            rewards = rewards
        )
    }

    // first() throws on an empty list, so callers must pass at least one reward. Only this head
    // element decides the branch, whatever follows it.
    val lastReward = rewards.first()

    when (lastReward) {
        is Reward.CreateWalletReward -> {
            // The two checks are independent, so a welcome status that contains both values logs
            // both events.
            if (viewModel.rewardState.model.welcomeStatus.contains(WelcomeStatus.Lstar410)) {
                viewModel.analyticsUseCase.logEvent("earned_410_lstar")
            }
            if (viewModel.rewardState.model.welcomeStatus.contains(WelcomeStatus.Lstar820)) {
                viewModel.analyticsUseCase.logEvent("earned_820_lstar")
            }
        }
        is Reward.FirstReward -> with(viewModel) {
            if (rewardLogic.settings.isMusicEnabled()) {
                rewardLogic.playRaw(R.raw.reward_pop_up_appear)
            }
            // The same three parameters are logged for SecondReward, under a different event name.
            analyticsUseCase.logEvent(
                "first_exer_finish",
                mapOf(
                    "content_type" to rewardState.from,
                    "errors" to rewardState.model.errors,
                    "amount_lstar" to rewardState.model.tokens,
                )
            )

        }
        is Reward.OutOfEnergyReward -> with(viewModel) {
            // The timer gets both energy times from the reward, while SecondReward passes its
            // differentTime and 0L instead.
            collectLatestIn { startTimer(viewModel, lastReward.newEnergyTime, lastReward.fullEnergyTime) }
        }
        is Reward.SecondReward -> with(viewModel) {
            analyticsUseCase.logEvent(
                "second_exer_finish",
                mapOf(
                    "content_type" to rewardState.from,
                    "errors" to rewardState.model.errors,
                    "amount_lstar" to rewardState.model.tokens,
                )
            )
            collectLatestIn { startTimer(viewModel, lastReward.differentTime, 0L) }
        }
        is Reward.LevelUpReward ->
            if (viewModel.rewardLogic.settings.isMusicEnabled()) {
                // The level-up sound plays looped, unlike the one-shot pop-up sound used for
                // FirstReward and NextReward.
                viewModel.rewardLogic.playRaw(
                    resource = R.raw.reward_level_up_shield_appear,
                    loop = true,
                )
            }
        is Reward.NextReward -> with(viewModel) {
            if (rewardLogic.settings.isMusicEnabled()) {
                rewardLogic.playRaw(R.raw.reward_pop_up_appear)
            }
        }
        is Reward.QuestCompleteReward -> with(viewModel) {
            // Quest completion logs the quest type together with the reward it originally granted.
            questsAnalyticsInteractor.logQuestCompleted(lastReward.type, lastReward.originalReward)
        }
        else -> {}
    }
}
