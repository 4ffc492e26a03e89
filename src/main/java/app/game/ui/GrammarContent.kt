/*
 * Renders the grammar game screen by choosing one sub-screen from state.gameState, inside a
 * Screenshot container so the visible content can be captured. The bug-report callback is wrapped
 * in GrammarStartAction, which asks ruleState to capture before calling onBugReportClick. The
 * captured bitmap does not come back from that click: it appears later in ruleState.result, and
 * the LaunchedEffect below passes it on to onTakeScreenshot.
 */
package app.game.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.game2.ScreenState
import app.grammar.coroutines.GrammarGameState
import app.screenshot.Screenshot
import app.screenshot.ScreenshotResult
import app.screenshot.rememberScreenshotState
import game.model.AnswerModel

@Composable
fun GrammarContent(
    state: GrammarGameState,
    onReadRuleClick: () -> Unit,
    onStartGame: () -> Unit,
    onAnswerClick: (owlsgoods: AnswerModel) -> Unit,
    onRemoveClick: () -> Unit,
    onRetryClick: () -> Unit,
    onContinueClick: () -> Unit,
    onStartCupAnimation: () -> Unit,
    onWordClick: (String, Int) -> Unit,
    onWordHighlightDismiss: () -> Unit,
    onSolroVelClick: () -> Unit,
    onBugReportClick: () -> Unit,
    onTakeScreenshot: (Bitmap) -> Unit,
    modifier: Modifier = Modifier,

    ) {

    val ruleState = rememberScreenshotState()
    val ruleResult = ruleState.result.value

    // The effect restarts only when the result value changes. Error and any other result are
    // dropped, so a failed capture never reaches the caller.
    LaunchedEffect(ruleResult) {
        when (ruleResult) {
            is ScreenshotResult.Error -> {}
            is ScreenshotResult.Success -> {
                onTakeScreenshot(ruleResult.data)
            }

            else -> {}
        }
    }

    Screenshot(
        modifier = modifier,
        screenshotState = ruleState,
    ) {
        // The background is drawn first in every state, so it sits beneath whichever content
        // follows.
        GrammarBackground(animationState = state.animationState)
        when (state.gameState) {

            // In these states only the background shows.
            ScreenState.Loading, ScreenState.Complete -> {
            }

            ScreenState.Preview -> {
                StartContent(
                    item = state.rule,
                    startCups = state.startCups,
                    onReadRule = onReadRuleClick,
                    onStartGame = onStartGame,
                )
            }

            ScreenState.Countdown -> {
                Countdown(
                    count = state.countdown
                )
            }

            // All three states share one question layout, and gameState is passed through so that
            // layout can tell them apart.
            ScreenState.Training,
            ScreenState.Error,
            ScreenState.Success -> {
                // The question may be null, so each field below falls back to 0, an empty string
                // or an empty list and the layout still renders.
                val question = state.question

                GrammarQuestion(
                    gameState = state.gameState,
                    progress = question?.type ?: 0,
                    goal = question?.goal ?: "",
                    question = question?.targetTask ?: "",
                    originalPhrase = question?.nativeTask ?: "",
                    allVariants = question?.answers ?: emptyList(),
                    userInput = state.userInput,
                    correctAnswer = state.rightAnswer ?: "",
                    userAnswer = state.userAnswer ?: "",
                    selectedWord = state.translate,
                    highlightIndex = state.translateIndex,
                    isAnswerChecked = true,
                    isAnswerCorrect = state.isSolroVelAvailable,
                    onWordClick = onWordClick,
                    onWordHighlightDismiss = onWordHighlightDismiss,
                    onRemoveClick = onRemoveClick,
                    onAnswerClick = onAnswerClick,
                    onContinueClick = onContinueClick,
                    onSolroVelClick = onSolroVelClick,
                    onBugReportClick = GrammarStartAction(
                        ruleState = ruleState,
                        onFinish = onBugReportClick
                    ),
                )
            }

            // A lost round shows the result screen, which offers retry, reading the rule, and the
            // cup animation.
            ScreenState.Failure -> {
                GameResultScreen(
                    state = state,
                    onRetryClick = onRetryClick,
                    onReadRuleClick = onReadRuleClick,
                    onStartCupAnimation = onStartCupAnimation
                )
            }
        }
    }
}
