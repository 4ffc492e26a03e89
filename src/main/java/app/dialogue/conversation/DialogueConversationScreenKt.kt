/*
 * Renders the dialogue conversation screen from the view model's state. The first composable
 * collects that state and draws nothing until a dialog exists. Once it does, it passes state
 * fields and view-model method references to the second, stateless composable. The second builds a
 * Scaffold whose top bar shows hearts and animated progress, puts the conversation content inside
 * a screenshot container, and shows a loading overlay when asked. One remembered screenshot state
 * links two paths: the bug-report click triggers a capture, and an effect hands any successful
 * bitmap to onTakeScreenshot.
 */
package app.dialogue.conversation

import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hearts.restore.RestoreHeartsPopup
import app.screenshot.Screenshot
import app.screenshot.ScreenshotResult
import app.screenshot.rememberScreenshotState
import app.ui.LoadingOverlay
import colors.AppColors
import id.QuizVariantModel
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem
import dialogue2.DialoguePhrase
import game.model.AnswerModel
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun DialogueConversationScreen(
    viewModel: DialogueViewModel,
) {
    // Orbit's collectAsState subscribes to the view model's state, and the delegated value makes
    // this function recompose on every new state.
    val dialogueState by viewModel.collectAsState()
    val dialog = dialogueState.dialog
    // While the dialog is null this branch emits nothing, so no loading or error view comes from
    // here until the dialog arrives.
    if (dialog != null) {
        // Hearts are shown only for users who are not new, because isHeartsVisible is the negation
        // of isNewUser and becomes the top bar's balloon flag.
        DialogueConversationScreen(
            //data
            dialog = dialog,
            currentVisiblePhraseIndex = dialogueState.currentVisiblePhraseIndex,
            input = dialogueState.currentTask,
            phrases = dialogueState.phraseItems,
            isConversationProgress = dialogueState.isConversationProgress,
            conversationLoadingError = dialogueState.conversationLoadingError,
            isRestoreTooltipVisible = dialogueState.isRestoreTooltipVisible,
            onRestoreTooltipDismiss = viewModel::onRestoreHeardTooltipDismiss,
            isHeartsVisible = dialogueState.isNewUser.not(),
            hearts = dialogueState.hearts,
            isHeartsHighlighted = dialogueState.heartbeat,
            progress = dialogueState.progress,
            isLoading = dialogueState.isProgress,

            //handlers
            onCloseClick = viewModel::closeConversationScreen,
            onHeartsClick = viewModel::onHeartsClick,
            onRetryLoadClick = viewModel::onRetryLoadClick,
            onSpeakerClick = viewModel::playNpcSound,
            onTranslateClick = viewModel::onTranslateConversationItemClick,
            onInputVoiceTranslateClick = viewModel::onPhraseTranslateClick,
            onInputVoicePlaySoundClick = viewModel::playPhraseTaskSound,
            onInputVoiceClick = viewModel::onInputVoiceClick,
            onInputVoiceWordClick = viewModel::onVoiceWordClick,
            onInputVoiceWordDismiss = viewModel::onVoiceWordDismiss,
            onCantHearBalloonDismiss = viewModel::onCantHearBalloonDismiss,
            onWordRemoveClick = viewModel::onSentenceTaskRemoveWordClick,
            onAnswerClick = viewModel::onSentenceTaskAnswerClick,
            onQuizAnswerClick = viewModel::onQuizAnswerClick,
            onBugReportClick = viewModel::onBugReportClick,
            onTakeScreenshot = viewModel::onTakeScreenshot,
        )
    }
}

/**
 * This form depends only on its arguments and reports every user action through callbacks. The
 * hearts argument counts the hearts left out of three, so the default of 3 means none are lost,
 * and hearts = 2 gives the top bar a value of 1.
 */
@Composable
fun DialogueConversationScreen(
    dialog: StoryDialogModel,
    currentVisiblePhraseIndex: Int,
    input: DialogueItem?,
    phrases: List<DialoguePhrase>,
    isConversationProgress: Boolean,
    conversationLoadingError: Throwable?,
    isRestoreTooltipVisible: Boolean = false,
    onRestoreTooltipDismiss: () -> Unit,
    isHeartsVisible: Boolean = true,
    hearts: Int = 3,
    isHeartsHighlighted: Boolean = false,
    progress: Float = 0.0f,
    isLoading: Boolean = false,
    onCloseClick: () -> Unit,
    onHeartsClick: () -> Unit,
    onRetryLoadClick: () -> Unit,
    onSpeakerClick: (DialoguePhrase) -> Unit,
    onTranslateClick: (DialoguePhrase) -> Unit,
    onInputVoiceTranslateClick: () -> Unit,
    onInputVoicePlaySoundClick: (Float) -> Unit,
    onInputVoiceClick: () -> Unit,
    onInputVoiceWordClick: (String, Int) -> Unit,
    onInputVoiceWordDismiss: () -> Unit,
    onCantHearBalloonDismiss: () -> Unit,
    onWordRemoveClick: () -> Unit,
    onAnswerClick: (AnswerModel) -> Unit,
    onQuizAnswerClick: (Int, QuizVariantModel) -> Unit,
    onBugReportClick: () -> Unit,
    onTakeScreenshot: (Bitmap) -> Unit,
) {
    // Progress changes are animated rather than applied at once, so a change from 0.2 to 0.4 is
    // interpolated over frames; the top bar reads this animated value, not progress itself.
    val animatedProgress by animateFloatAsState(targetValue = progress)

    // The status and navigation bar paddings keep the top bar and content clear of the system
    // bars.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            RestoreHeartsPopup(
                progress = animatedProgress,
                // The top bar shows how many of the three hearts are gone
                hearts = 3 - hearts,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                showBalloon = isHeartsVisible,
                animate = isHeartsHighlighted,
                showTooltip = isRestoreTooltipVisible,
                balloonAction = onRestoreTooltipDismiss,
                onActionClick = onCloseClick,
                onHeartsClick = onHeartsClick,
            )
        },
        backgroundColor = AppColors.screenBackground,
    ) { paddingValues ->
        val screenshotState = rememberScreenshotState()
        // Reading the value during composition makes this block recompose when a capture finishes,
        // and the result becomes the key of the effect below.
        val screenshotResult = screenshotState.result.value

        // A finished capture is passed on to the caller
        LaunchedEffect(screenshotResult) {
            // The effect restarts only when the result changes, so each bitmap is forwarded once,
            // and results other than Success are ignored.
            if (screenshotResult is ScreenshotResult.Success) {
                onTakeScreenshot(screenshotResult.data)
            }
        }

        // Only the conversation content sits inside the screenshot container; the top bar and the
        // loading overlay are outside it.
        Screenshot(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            screenshotState = screenshotState,
        ) {
            // Normal and slow playback both reuse onInputVoicePlaySoundClick, wrapped so that one
            // passes speed 1.0 and the other 0.5.
            ConversationContent(
                dialog = dialog,
                currentVisiblePhraseIndex = currentVisiblePhraseIndex,
                phrases = phrases,
                isConversationProgress = isConversationProgress,
                onSpeakerClick = onSpeakerClick,
                onTranslateClick = onTranslateClick,
                input = input,
                conversationLoadingError = conversationLoadingError,
                onRetryLoadClick = onRetryLoadClick,
                onInputVoiceTranslateClick = onInputVoiceTranslateClick,
                onInputVoicePlaySoundClick = PlaybackSpeedNormalAction(onInputVoicePlaySoundClick),
                onInputVoicePlaySlowSoundClick = PlaybackSpeedSlowAction(onInputVoicePlaySoundClick),
                onInputVoiceClick = onInputVoiceClick,
                onCantHearBalloonDismiss = onCantHearBalloonDismiss,
                onInputVoiceWordClick = onInputVoiceWordClick,
                onInputVoiceWordDismiss = onInputVoiceWordDismiss,
                onWordRemoveClick = onWordRemoveClick,
                onAnswerClick = onAnswerClick,
                onQuizAnswerClick = onQuizAnswerClick,
                // Captures the screen before the bug report is opened
                onBugReportClick = InvokeOptionalThenAction(screenshotState, onBugReportClick),
            )
        }
    }

    // The overlay is emitted outside the Scaffold and does not depend on the dialog content; it
    // appears whenever isLoading is true.
    if (isLoading) {
        LoadingOverlay()
    }
}
