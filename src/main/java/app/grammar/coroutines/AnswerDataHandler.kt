/*
 * Turns one answer response into store state. It builds a question from the response, compares it
 * with the current one and picks a Training, Error or Success screen. On Error it updates counters
 * and sounds, may spend an attempt and show the restore tooltip, then keeps the new question in
 * nextQuestion. On Success it plays effects, starts the moto animation, waits two seconds and
 * switches to the new question.
 */
package app.grammar.coroutines

import app.achievement.data.TaskRepositoryImpl
import app.animation2.AnimationAction
import app.game2.ScreenState
import app.model.items.GameQuestion
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import kotlinx.coroutines.delay
import org.letmespeak.R
import orbit.syntax.StoreScope
import org.orbitmvi.orbit.syntax.simple.intent
import orbit.syntax.reduce

internal class AnswerDataHandler(
    private val viewModel: GrammarGameViewModel,
    private val answerData: GameResponseModel.AnswerData
) {

    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        // A response without a question yields a null gameQuestion.
        val gameQuestion = answerData.question?.let {
            GameQuestion(it.answers, it.hearts, it.index, it.targetTask, it.nativeTask, it.type, it.goal)
        }
        // A response whose question equals the current one, or where both are null, is ignored, so
        // no sound or counter fires twice.
        if (state.question == gameQuestion) return

        val audioController = viewModel.subscriptionChecker
        val screenState: ScreenState

        // With no current question this is the first response, so the result is not judged and the
        // game goes straight to Training.
        if (state.question == null) {
            audioController.playBackgroundMusic()
            screenState = ScreenState.Training
        } else {
            if (!answerData.result) {
                // Further wrong answers while Error is already showing change no counters and play
                // no sound, but keep the Error screen.
                if (state.gameState != ScreenState.Error) {
                    reduce {
                        state.copy(failedCount = state.failedCount + 1, innerError = state.innerError + 1)
                    }

                    audioController.playEffects(R.raw.lms_moto_wrong_answer, R.raw.lms_moto_brake)
                }
                screenState = ScreenState.Error
            } else {
                audioController.playEffects(R.raw.lms_moto_correct_answer, R.raw.lms_moto_speed)
                viewModel.intent { with(MotoAnimationSuspend()) { onMotoAnimation() } }

                screenState = ScreenState.Success
            }
        }

        // Spend an attempt and show the restore tooltip after a lost heart
        if (screenState == ScreenState.Error) {
            // The tooltip flag is set before useAttempt runs, and only when attempts remain and
            // the user is not new.
            if ((viewModel.vocabularyDataSource as TaskRepositoryImpl).repository.hasAttempts() && !state.newUser) {
                reduce {
                    state.copy(isShowRestoreTooltip = true)
                }
                (viewModel.vocabularyDataSource as TaskRepositoryImpl).repository.useAttempt()
            }
        }

        reduce {
            // Example: totalError 3 becomes 4 on Error and stays 3 on Success or Training.
            val error = state.totalError + if (screenState == ScreenState.Error) 1 else 0
            state.copy(
                gameState = screenState,
                rightAnswer = viewModel.fillTemplate(state.question?.targetTask, answerData.rightAnswer.orEmpty()),
                restoreCost = answerData.restoreCost ?: state.restoreCost,
                totalError = error,
                userInput = emptyList(),
                hearts = answerData.hearts
            )
        }

        // On Error the question is not replaced; it waits in nextQuestion while the Error screen
        // stays up.
        if (screenState == ScreenState.Error) {
            reduce {
                state.copy(nextQuestion = gameQuestion)
            }
            return
        }

        // state.question still holds the previous question here, so the first question appears at
        // once and Success shows for two seconds.
        if (state.question != null) delay(2000)

        reduce {
            state.copy(
                gameState = ScreenState.Training,
                question = gameQuestion,
                rightAnswer = null,
                animationState = AnimationAction.Start,
                userAnswer = null
            )
        }
    }
}
