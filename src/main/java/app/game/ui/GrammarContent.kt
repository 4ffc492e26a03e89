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
import app.util.rarityLabelRes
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

    // Keyed on the capture result, so each new result fires once; only a Success bitmap is passed
    // on, and errors and other states are dropped.
    LaunchedEffect(ruleResult) {
        when (ruleResult) {
            is ScreenshotResult.Error -> {}
            is ScreenshotResult.Success -> {
                onTakeScreenshot(ruleResult.bitmap)
            }

            else -> {}
        }
    }

    // Background and every screen state sit inside the capture area, so a bitmap includes
    // whichever state is showing.
    Screenshot(
        modifier = modifier,
        state = ruleState,
    ) {
        GrammarBackground(state = state.animationState)
        when (state.gameState) {

            // Init, Finish and Preview draw only the background.
            ScreenState.Init, ScreenState.Finish -> {
            }

            ScreenState.Preview->{}

            ScreenState.Start -> {
                StartContent(
                    rule = state.rule,
                    cups = state.startCups,
                    onReadRuleClick = onReadRuleClick,
                    onStartGame = onStartGame,
                )
            }

            ScreenState.Countdown -> {
                Countdown(
                    count = state.countdown
                )
            }

            ScreenState.Question,
            ScreenState.Answer,
            ScreenState.NoDelayAnswer -> {
                // Question may be null here; text falls back to empty strings, answers to an empty
                // list, and hearts stays null for rarityLabelRes.
                val question = state.question
                val answerState = state.answerState
                val hearts = question?.hearts
                val rarityLabelRes = rarityLabelRes(hearts)

                // The bug-report click goes through GrammarStartAction, so a capture is requested
                // before onBugReportClick runs.
                GrammarQuestion(
                    screenState = state.gameState,
                    rarityLabelRes = rarityLabelRes,
                    questionName = question?.name ?: "",
                    targetTask = question?.targetTask ?: "",
                    nativeTask = question?.nativeTask ?: "",
                    answers = question?.answers ?: emptyList(),
                    userInput = state.userInput,
                    correctAnswer = state.rightAnswer ?: "",
                    incorrectAnswer = state.userAnswer ?: "",
                    hint = state.hint,
                    translateIndex = state.translateIndex,
                    displayOneWord = true,
                    isSolroVelAvailable = state.isSolroVelAvailable,
                    onTaskWordClick = onWordClick,
                    onDismiss = onWordHighlightDismiss,
                    onRemoveClick = onRemoveClick,
                    onAnswerClick = onAnswerClick,
                    onForwardClick = onContinueClick,
                    onSolroVelClick = onSolroVelClick,
                    onBugReportClick = GrammarStartAction(
                        ruleState = ruleState,
                        onFinish = onBugReportClick
                    ),
                    analiticsState = null,
                )
            }

            ScreenState.GameOver -> {
                // A negative result retries; a positive one opens the rule.
                GameResultScreen(
                    state = state,
                    onNegativeResultClick = onRetryClick,
                    onPositiveResultClick = onReadRuleClick,
                    onStartCupAnimation = onStartCupAnimation
                )
            }
        }
    }
}
