/*
 * Builds and opens the reward screen when a chatbot dialogue ends. The dialogue's brilaZo
 * response, the quests and the current profile go to progressTracker, which merges them into one
 * summary that fills the RewardModel. A close listener is registered before navigating, so closing
 * the reward screen leads to the finish screen.
 */
package app.chatbot.dialogue3

import dialogue.DialogueResult
import app.reward3.RewardArg
import app.reward3.RewardSource
import app.navigation.ScreenActions
import app.profile.data.ProfileFlow
import app.reward5.RewardModel
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.first

internal suspend fun ChatBotDialogueViewModel.rewardsScreen(
    botAnswerModel: DialogueResult,
    ) {
    // Without a brilaZo response the function returns at once: no reward screen is opened and no
    // listener is registered.
    val brilaZoModel = botAnswerModel.brilaZoResponse ?: return

    // A failure while fetching quests is dropped, and mapping goes on with null quests.
    val quests = runCatching {
        getQuests(false)
    }.getOrNull()

    val userProfileModel: ProfileFlow = cacheProfile.createFlow(false)

    // Only the first emitted profile is used, and this call suspends until one arrives.
    val userModel: ProfileModel = userProfileModel.first()

    val brilaZoMainModel = progressTracker.mapBrilaZo(
        response = brilaZoModel,
        profile = userModel,
        questResponses = quests,
        )

    // Registered before navigateTo so the reward screen's close result is caught; it then shows
    // the finish screen for the same dialogue result.
    navigator.setResultListener("reward_result_key_close") {
        showFinishScreen(
            botAnswerModel,
            )
    }
    // The errors field counts the reward mistakes, so three mistakes give 3, and it is 0 when any
    // link in that chain is null.
    navigator.navigateTo(
        ScreenActions.openReward(
            data = RewardArg(
                contentId = botAnswerModel.id,
                model = RewardModel(
                    xp = brilaZoMainModel.xpIncrease,
                        energyNow = brilaZoMainModel.energyNow,
                        energySpent = brilaZoMainModel.energySpent,
                        tokens = brilaZoMainModel.tokens,
                        welcomeStatus = brilaZoMainModel.welcomeStatus,
                        tokensUsdc = brilaZoMainModel.tokensUsdc,
                        walletBalance = brilaZoMainModel.walletBalance,
                        newEnergyAt = brilaZoMainModel.newAtTime,
                        fullEnergyAt = brilaZoMainModel.energyNowTime,
                        xpFull = brilaZoMainModel.xpFull,
                        xpFullHistory = brilaZoMainModel.xpFullHistory,
                        errors = botAnswerModel.result?.rewards?.mistakes?.size ?: 0,
                        levelUp = brilaZoMainModel.levelUp,
                        skillTokens = brilaZoMainModel.skillTokens,
                        questsCompleted = brilaZoMainModel.completedQuests,
                        ),
                    from = RewardSource.chatbot,
                    ),
            ),
        )
}
