/*
 * Finishes a dialogue session. It sends the end result to the server, loads quests, writes cup
 * progress into the view state, maps the outcome into a result and opens the reward screen with
 * it. The invoke method casts the listener to DialogueViewModel to reach its repositories and use
 * cases. It then runs a request flow whose loading flag drives isFinishProgress, and launches an
 * energy update once that flow finishes. An error whose parsed reason is "UserBanned" starts
 * SubscribeOnCloseCoroutine, and no navigation happens.
 */
package app.dialogue.finish

import flows.collectRequest
import flows.requestFlow
import app.util.unboxOrZero
import app.training.ui.CupsProgressItem
import dialogue.DialogueEvent
import dialogue.DialogueViewState
import app.navigation.ScreenActions
import app.reward3.RewardArg
import app.reward3.RewardSource
import app.reward5.RewardModel
import com.example.englishapp.feature.core.data.model.ReasonModel
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import com.example.englishapp.feature.security.data.response.CaptchaModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class StartEndDialogueCoroutine(
    private val listener: DialogueFinishViewModel,
    private val captcha: CaptchaModel?
) {

    /**
     * Reads of scope.state see the intent's current state, and reduce updates it. The cast throws
     * ClassCastException if the listener is not a DialogueViewModel.
     */
    suspend operator fun invoke(scope: SimpleSyntax<DialogueViewState, DialogueEvent>) =
        with(listener as DialogueViewModel) {
            // Launched as a separate intent, so createFinalPlayer runs alongside the finish
            // request rather than strictly before it.
            intent { createFinalPlayer(listener) }
            requestFlow {
                val profile = cacheProfileUseCase.createFlow(false).first()
                // A null answer from finish makes checkNotNull throw, so the flow fails instead of
                // mapping a result. A missing order number is sent as an empty string. Each
                // captcha value uses the camel-case field and falls back to the snake-case one
                // when it is null.
                val end = checkNotNull(finishDialogue.finish(
                    orderNumber = scope.state.dialog?.orderNumber?.toString() ?: "",
                    mistakes = scope.state.hearts.toString(),
                    questUid = taskRepository.getSessionId(),
                    lotNumber = captcha?.lotNumber ?: captcha?.lotNumberSnake,
                    number = captcha?.genTime ?: captcha?.genTimeSnake,
                    passtoken = captcha?.passToken ?: captcha?.passTokenSnake,
                    capOutput = captcha?.captchaOutput ?: captcha?.captchaOutputSnake
                ))
                questsAccessibility.invoke()
                // Quests are optional for the result, a failed load is passed on as null
                val response = runCatching {
                    getQuests(false)
                }.getOrNull()
                // Missing cups data gives progress 0 of count 0 and zero finish energy.
                scope.reduce {
                    state.copy(
                        startCupsProgress = CupsProgressItem(
                            end.cups?.progress ?: 0,
                            end.cups?.count ?: 0
                        ),
                        finishTrainingEnergy = end.cups?.total.unboxOrZero()
                    )
                }
                brilaZoResultMapper.mapBrilaZo(end, profile, response)
            }.onCompletion {
                // onCompletion runs after success, failure or cancellation, so the energy update
                // is launched whatever the outcome.
                intent { UpdateDialogueEnergy(listener)(this) }
            }.collectRequest(
                { isLoading ->
                    scope.reduce {
                        state.copy(isFinishProgress = isLoading)
                    }
                },
                { error ->
                    val reason = errorParser.parse(error, ReasonModel::class.java)
                    // Errors with any other reason, or none, are parsed and then dropped here.
                    if (reason?.reason == "UserBanned") {
                        intent { SubscribeOnCloseCoroutine(listener)(this) }
                    }
                },
                { result ->
                    dialogueRepository.setResultListener("reward_result_key_close") {
                        intent { rewardClose(listener) }
                    }
                    // Errors are counted as 3 minus the remaining hearts. For example, 1 heart
                    // left gives 2 errors, while the finish request above sent the raw hearts
                    // value as mistakes.
                    dialogueRepository.navigateTo(
                        ScreenActions.openReward(
                            RewardArg(
                                taskRepository.getSessionId(),
                                RewardModel(
                                    xp = result.xpIncrease,
                                    energyNow = result.energyNow,
                                    energySpent = result.energySpent,
                                    tokens = result.tokens,
                                    welcomeStatus = result.welcomeStatus,
                                    tokensUsdc = result.tokensUsdc,
                                    walletBalance = result.walletBalance,
                                    newEnergyAt = result.newAtTime,
                                    fullEnergyAt = result.energyNowTime,
                                    xpFull = result.xpFull,
                                    xpFullHistory = result.xpFullHistory,
                                    errors = 3 - scope.state.hearts,
                                    levelUp = result.levelUp,
                                    skillTokens = result.skillTokens,
                                    questsCompleted = result.completedQuests
                                ),
                                RewardSource.dialogs
                            )
                        )
                    )
                }
            )
        }
}
