package app.brilazo.ui

import android.util.Log
import app.navigation.ScreenActions
import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import com.example.englishapp.feature.core.data.model.ReasonModel
import com.example.englishapp.feature.security.data.response.CaptchaModel
import com.example.englishapp.feature.wordset.data.model.request.FinishWordSetBody
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import orbit.syntax.b
import orbit.syntax.b_2
import orbit.syntax.c
import orbit.syntax.d
import timber.log.Timber
import app.reward3.RewardArg
import app.reward3.RewardSource
import app.reward5.RewardModel
import wordset.QuantumRepositoryImpl

internal class StartBrilaZoCoroutine(
    private val model: NewBrilaZoViewModel,
    private val captcha: CaptchaModel?,
) : suspend (b_2<NewBrilaZoState, RewardDialogState>) -> Unit {
    override suspend operator fun invoke(scope: b_2<NewBrilaZoState, RewardDialogState>) {
        // A failure in the profile read or in finishWordSet skips both success blocks and goes
        // straight to onFailure.
        runCatching {
            val profileModel = model.sessionManager.getProfileFlow()
            // Each captcha field falls back to its snake-case variant. With no captcha, all four
            // are sent as null.
            val response = with(model) {
                (storage.wordSetRepository as QuantumRepositoryImpl).api.finishWordSet(
                    FinishWordSetBody(
                        id = state.id,
                        mode = state.mode,
                        type = state.type,
                        learnedWords = state.learnedWords,
                        captchaOutput = captcha?.captchaOutput ?: captcha?.captchaOutputSnake,
                        genTime = captcha?.genTime ?: captcha?.genTimeSnake,
                        lotNumber = captcha?.lotNumber ?: captcha?.lotNumberSnake,
                        passToken = captcha?.passToken ?: captcha?.passTokenSnake,
                    ),
                )
            }
            // The profile read before finishWordSet is carried along as the old profile data for
            // the comparisons below.
            Pair(profileModel, response)
        }.onSuccess { (profileModel, response) ->
            scope.d(CupStateReducer(response, model))

            // The dialog state resets only when this finish made the scholarship ready and the
            // earlier profile was not. Null on either side means no reset.
            if (response.readyForScholarship == true && profileModel.scholarshipReady == false) {
                scope.c(RewardDialogState.Unset)
            }
        }.mapCatching { (profileModel, response) ->
            model.questsAccessibility.invoke()

            // Quests are optional: a failure here must not fail the whole training end
            val quests = runCatching { model.getQuests.invoke(awaitUpdate = false) }.getOrNull()

            // A throw here or in questsAccessibility reaches onFailure after the cup reducer has
            // already run.
            model.repository.generatePrileVik(
                responseData = response,
                oldProfileData = profileModel,
                newProfileData = quests,
            )
        }.onSuccess { prileVikModel ->
            scope.d(ProfileStateReducer(model))

            // Navigate to the reward screen
            val args = RewardArg(
                cards = model.state.learnedWords,
                rewardModel = RewardModel(
                    xpIncrease = prileVikModel.xpIncrease,
                    energyNow = prileVikModel.energyNow,
                    energySpent = prileVikModel.energySpent,
                    tokens = prileVikModel.tokens,
                    welcomeStatus = prileVikModel.welcomeStatus,
                    tokensUsdc = prileVikModel.tokensUsdc,
                    walletBalance = prileVikModel.walletBalance,
                    newAtTime = prileVikModel.newAtTime,
                    energyNowTime = prileVikModel.energyNowTime,
                    xpFull = prileVikModel.xpFull,
                    xpFullHistory = prileVikModel.xpFullHistory,
                    daliesCount = model.state.dailiesCount,
                    levelUp = prileVikModel.levelUp,
                    skillTokens = prileVikModel.skillTokens,
                    completedQuests = prileVikModel.completedQuests,
                ),
                source = RewardSource.words,
            )
            model.preferences.replaceScreen(
                ScreenActions.rewardScreen(args),
            )
        }.onFailure {
            // Reached by failures from either stage, so the error reducer may follow the cup
            // reducer.
            scope.d(ErrorStateReducer(model))
            Timber.Forest.e(Log.getStackTraceString(it))
            // Close events are only watched when the parsed reason is UserBanned. A null parse
            // does nothing.
            val error = model.errorParser.parse(it, ReasonModel::class.java) as ReasonModel?
            if (error?.reason == "UserBanned") model.b(
                SubscribeOnCloseCoroutine(model),
            )
        }

        // Runs after success and failure alike, because every throwable above is caught by the
        // chain.
        model.b(UpdateWordsCoroutine(model))
    }
}
