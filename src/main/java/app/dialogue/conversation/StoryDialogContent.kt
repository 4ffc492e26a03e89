package app.dialogue.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.PhraseTaskDialog
import app.task2.TaskScreen
import app.ui.dialogs.ConnectLostDialog
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import dialogue2.DialogueItem
import dialogue2.DialoguePhrase
import game.model.AnswerModel
import id.QuizVariantModel
import id.TaskVariants
import app.screenshot.ScreenshotState

@Composable
fun StoryDialogContent(
    model: StoryDialogModel,
    sceneIndex: Int,
    dialogueLines: List<DialoguePhrase>,
    autoPlay: Boolean,
    onLineSelected: (DialoguePhrase) -> Unit,
    onLineChanged: (DialoguePhrase) -> Unit,
    uiState: DialogueItem,
    error: Throwable?,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onVolumeChange: (Float) -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onSubmit: (String, Int) -> Unit,
    onNext: () -> Unit,
    onRecord: () -> Unit,
    onAnswer: (AnswerModel) -> Unit,
    onSkip: () -> Unit,
    onSelectOption: (Int, QuizVariantModel) -> Unit,
    inputState: ScreenshotState
) {

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Qualified so the call reaches the function in app.dialogue and not this same-named one
        // in the current package.
        app.dialogue.StoryDialogContent(
            story = model,
            sceneIndex = sceneIndex,
            modifier = Modifier.weight(1f).padding(horizontal = 24.dp),
            dialogueLines = dialogueLines,
            autoPlay = autoPlay,
            onLineSelected = onLineSelected,
            onLineChanged = onLineChanged,
        )
        DialogueConversationInput(uiState, model) {
            // A non-null error takes precedence: the retry dialog replaces whichever task uiState
            // holds.
            if (error != null) {
                ConnectLostDialog.Render(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 56.dp),
                    onRetry = onRetry,
                )
            } else when (uiState) {
                is DialogueItem.Sentence -> TaskScreen(
                    task = uiState,
                    onSpeak = onRecord,
                    onCheck = onAnswer,
                    onContinue = onSkip,
                )
                is DialogueItem.Quiz -> TaskVariants(
                    task = uiState,
                    onAnswer = onSelectOption,
                    onContinue = onSkip,
                )


                is DialogueItem.RecognizeVoice -> PhraseTaskDialog(
                    uiState,
                    onDismiss,
                    remember(onVolumeChange) { SET_VOICE_NORMAL_ACTION(onVolumeChange) },
                    remember(onVolumeChange) { SET_VOICE_SLOW_ACTION(onVolumeChange) },
                    onPlay,
                    onPause,
                    onSubmit,
                    onNext,
                    InvokeOptionalThenAction(inputState,onSkip),
                    isTranslateVisible = uiState.isTranslateVisible
                )
            }
        }
    }
}
