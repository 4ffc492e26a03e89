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

private suspend fun ChatBotDialogueViewModel.showRewardsScreen(
    botAnswerModel: DialogueResult,
    ) {
    // Without an end-training response there is no reward screen, so nothing is navigated.
    val brilaZoModel = botAnswerModel.brilaZoResponse ?: return

    // A failed quest load is tolerated: quests become null and the reward screen is still built.
    val quests = runCatching {
        questsRepository.getQuests(confirm = false)
    }.getOrNull()

    val userProfileModel: ProfileFlow = cacheProfile.getProfile(false)

    // Suspends until the profile flow emits, then uses only that first value.
    val userModel: ProfileModel = userProfileModel.first()

    val brilaZoMainModel = progressTracker.buildBrilaZoModel(
        brilaZoWordSetResponse = brilaZoModel,
        userModel = userModel,
        quests = quests,
        )

    // The listener is registered before navigating so that closing the reward screen always leads
    // to the finish screen with the same result.
    navigator.setResultListener("reward_result_key_close") {
        showFinishScreen(
            botAnswerModel,
            )
    }
    // The reward is keyed by the dialogue result id and tagged as coming from the chatbot.
    navigator.navigate(
        ScreenActions.openReward(
            trainingFullModel = RewardArg(
                reward = botAnswerModel.id,
                rewardModel = RewardModel(
                    navOptions = brilaZoMainModel.navOptions,
                        count = brilaZoMainModel.count,
                        questModels = brilaZoMainModel.questModels,
                        screenBrilaZoListinggItems = brilaZoMainModel.screenBrilaZoListinggItems,
                        numberOfWords = brilaZoMainModel.numberOfWords,
                        updatedLeaguePoints = brilaZoMainModel.updatedLeaguePoints,
                        rewardMaxXpResultModels = brilaZoMainModel.rewardMaxXpResultModels,
                        questsAchieved = brilaZoMainModel.questsAchieved,
                        levelUpList = brilaZoMainModel.levelUpList,
                        accuracy = brilaZoMainModel.accuracy,
                        avatarModel = brilaZoMainModel.avatarModel,
                        newFeatureStatus = brilaZoMainModel.newFeatureStatus,
                        newLevelReachedStatus = brilaZoMainModel.newLevelReachedStatus,
                        bonusBuyItems = brilaZoMainModel.bonusBuyItems,
                        ),
                    rewardSource = RewardSource.chatbot,
                    ),
            ),
        )
}
