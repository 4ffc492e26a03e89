/*
 * Ends a word-set training on the server and opens the reward screen, as a chain of Result stages.
 * The first stage reads the profile and posts the finished set; its success stores cup progress
 * and may post a side effect. The second stage runs through mapCatching only after the first
 * succeeded and builds the reward model that is then navigated to. A throw in either stage reaches
 * the single onFailure handler, and the words update is queued after the chain in both cases.
 */
package app.brilazo.ui

import android.util.Log
import app.navigation.ScreenActions
import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import com.example.englishapp.feature.core.data.model.ReasonModel
import com.example.englishapp.feature.security.data.response.CaptchaModel
import com.example.englishapp.feature.wordset.data.model.request.FinishWordSetBody
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber
import app.reward3.RewardArg
import app.reward3.RewardSource
import app.reward5.RewardModel
import repository.QuantumRepositoryImpl

internal class StartBrilaZoCoroutine(
    private val model: NewBrilaZoViewModel,
    private val captcha: CaptchaModel?,
) : suspend (SimpleSyntax<NewBrilaZoState, RewardDialogState>) -> Unit {
    override suspend operator fun invoke(scope: SimpleSyntax<NewBrilaZoState, RewardDialogState>) {
        runCatching {
            val profileModel = model.sessionManager.getProfileFlow()
            // Each captcha field prefers the camel-case value and falls back to the snake-case
            // one; with no captcha all four are sent as null.
            val response = with(model) {
                (storage.api as QuantumRepositoryImpl).api.finishWordSet(
                    FinishWordSetBody(
                        wordIDs = state.wordsIds,
                        total = state.total,
                        errors = state.error,
                        gameId = state.gameId,
                        captchaOutput = captcha?.captchaOutput ?: captcha?.captchaOutputSnake,
                        genTime = captcha?.genTime ?: captcha?.genTimeSnake,
                        lotNumber = captcha?.lotNumber ?: captcha?.lotNumberSnake,
                        passToken = captcha?.passToken ?: captcha?.passTokenSnake,
                    ),
                )
            }
            // The pair carries both values into the next two stages, so the profile is read only
            // once.
            Pair(profileModel, response)
        }.onSuccess { (profileModel, response) ->
            scope.reduce(CupStateReducer(response, model))

            // Both checks compare with literals, so a null on either side skips the side effect:
            // true in the response with false in the profile posts it, while a null
            // scholarshipReady does not.
            if (response.readyForScholarship == true && profileModel.scholarshipReady == false) {
                scope.postSideEffect(RewardDialogState.Unset)
            }
        }.mapCatching { (profileModel, response) ->
            model.questsAccessibility.invoke()

            // Quests are optional: a failure here must not fail the whole training end
            val quests = runCatching { model.getQuests.invoke(invalidate = false) }.getOrNull()

            // The mapped model becomes the argument of the next onSuccess; a throw here, or from
            // the accessibility call above, turns the chain into a failure handled by onFailure.
            model.repository.mapBrilaZo(
                response = response,
                profile = profileModel,
                questResponses = quests,
            )
        }.onSuccess { prileVikModel ->
            scope.reduce(ProfileStateReducer(model))

            // Navigate to the reward screen
            val args = RewardArg(
                contentId = model.state.gameId,
                model = RewardModel(
                    xp = prileVikModel.xpIncrease,
                    energyNow = prileVikModel.energyNow,
                    energySpent = prileVikModel.energySpent,
                    tokens = prileVikModel.tokens,
                    welcomeStatus = prileVikModel.welcomeStatus,
                    tokensUsdc = prileVikModel.tokensUsdc,
                    walletBalance = prileVikModel.walletBalance,
                    newEnergyAt = prileVikModel.newAtTime,
                    fullEnergyAt = prileVikModel.energyNowTime,
                    xpFull = prileVikModel.xpFull,
                    xpFullHistory = prileVikModel.xpFullHistory,
                    errors = model.state.error.toInt(),
                    levelUp = prileVikModel.levelUp,
                    skillTokens = prileVikModel.skillTokens,
                    questsCompleted = prileVikModel.completedQuests,
                ),
                from = RewardSource.words,
            )
            model.preferences.navigateTo(
                ScreenActions.openReward(args),
            )
        }.onFailure {
            // Reached when the profile read, the finish call, the accessibility call or the
            // mapping threw; the reducer sets wordSetId from the level and turns the progress flag
            // off.
            scope.reduce(ErrorStateReducer(model))
            Timber.Forest.e(Log.getStackTraceString(it))
            val error = model.errorParser.parse(it, ReasonModel::class.java) as ReasonModel?
            // The ban's close subscription (SubscribeOnCloseCoroutine) is not in the build yet:
            // if (error?.reason == "UserBanned") model.b(SubscribeOnCloseCoroutine(model))
        }

        // Queued as a separate intent after the chain, so it runs whether the training end
        // succeeded or failed.
        model.intent { UpdateWordsCoroutine(model)(this) }
    }
}
