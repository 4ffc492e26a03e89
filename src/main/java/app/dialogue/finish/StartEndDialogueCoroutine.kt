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
    private val listener: CallbackListener,
    private val captcha: CaptchaModel?
) {

    suspend operator fun invoke(scope: SimpleSyntax<DialogueViewState, DialogueEvent>) =
        with(listener as DialogueViewModel) {
            intent { CreateFinalPlayer(listener)(this) }
            requestFlow {
                val profile = cacheProfileUseCase.createFlow(false).first()
                // Each captcha field uses the camel-case value and falls back to the snake-case
                // one. With no captcha, all four are null. A missing dialog sends an empty order
                // number.
                val end = finishDialogue.finish(
                    orderNumber = scope.state.dialog?.orderNumber?.toString() ?: "",
                    mistakes = scope.state.hearts.toString(),
                    questUid = taskRepository.currentUid(),
                    lotNumber = captcha?.lotNumber ?: captcha?.lotNumberSnake,
                    number = captcha?.genTime ?: captcha?.genTimeSnake,
                    passtoken = captcha?.passToken ?: captcha?.passTokenSnake,
                    capOutput = captcha?.captchaOutput ?: captcha?.captchaOutputSnake
                )
                questsAccessibility.invoke()
                // Quests are optional for the result, a failed load is passed on as null
                val response = runCatching {
                    getQuests.getQuests(false)
                }.getOrNull()
                scope.reduce {
                    // Missing cups data shows as zero progress, zero count and zero energy instead
                    // of failing.
                    state.copy(
                        startCupsProgress = CupsProgressItem(
                            end.cups?.progress ?: 0,
                            end.cups?.count ?: 0
                        ),
                        finishTrainingEnergy = end.cups?.total.unboxOrZero()
                    )
                }
                progressTracker.track(end, profile, response)
            }.onCompletion {
                // onCompletion fires after success, error or cancellation, so the end step always
                // runs.
                intent { EndDialogueCompletedCoroutine(listener)(this) }
            }.collectRequest(
                { isLoading ->
                    scope.reduce {
                        state.copy(isLoading = isLoading)
                    }
                },
                { error ->
                    val reason = errorParser.parse(error, ReasonModel::class.java)
                    // Only a ban reason starts the close subscription. Other errors are dropped
                    // here.
                    if (reason?.code == "UserBanned") {
                        intent { SubscribeOnCloseCoroutine(listener)(this) }
                    }
                },
                { result ->
                    router.setResultListener("reward_result_key_close") {
                        intent { OnCloseCoroutine(listener)(this) }
                    }
                    router.navigateTo(
                        ScreenActions.rewardScreen(
                            RewardArg(
                                taskRepository.currentUid(),
                                RewardModel(
                                    result.score,
                                    result.correctAnswers,
                                    result.totalAnswers,
                                    result.accuracy,
                                    result.statuses,
                                    result.energy,
                                    result.balance,
                                    result.startTime,
                                    result.endTime,
                                    result.before,
                                    result.after,
                                    result.levelUp,
                                    result.bonus,
                                    result.quests
                                ),
                                RewardSource.dialogs
                            )
                        )
                    )
                }
            )
        }
}
