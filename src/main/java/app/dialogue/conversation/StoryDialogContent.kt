/*
 * Lays out a story dialogue screen as a column, with the phrase list filling the space above and
 * an input area below that shows either a reconnect prompt or the task widget for the current
 * dialogue item. ConversationContent keeps no state and only forwards values and callbacks, so
 * every change comes from the caller recomposing it with new arguments.
 */
package app.dialogue.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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

/**
 * Each callback is handed straight to the child that matches input and is never invoked here, so a
 * callback only fires while its matching item type is showing.
 */
@Composable
fun ConversationContent(
    dialog: StoryDialogModel,
    currentVisiblePhraseIndex: Int,
    phrases: List<DialoguePhrase>,
    isConversationProgress: Boolean,
    onSpeakerClick: (DialoguePhrase) -> Unit,
    onTranslateClick: (DialoguePhrase) -> Unit,
    input: DialogueItem?,
    conversationLoadingError: Throwable?,
    onRetryLoadClick: () -> Unit,
    onInputVoiceTranslateClick: () -> Unit,
    onInputVoicePlaySoundClick: () -> Unit,
    onInputVoicePlaySlowSoundClick: () -> Unit,
    onInputVoiceClick: () -> Unit,
    onCantHearBalloonDismiss: () -> Unit,
    onInputVoiceWordClick: (String, Int) -> Unit,
    onInputVoiceWordDismiss: () -> Unit,
    onWordRemoveClick: () -> Unit,
    onAnswerClick: (AnswerModel) -> Unit,
    onQuizAnswerClick: (Int, QuizVariantModel) -> Unit,
    onBugReportClick: () -> Unit,
) {

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) gives the phrase list whatever height is left once the input area below has
        // been measured, so a taller task widget shrinks the list instead of being pushed off
        // screen.
        app.dialogue.StoryDialogContent(
            dialog = dialog,
            index = currentVisiblePhraseIndex,
            modifier = Modifier.weight(1f).padding(horizontal = 24.dp),
            phraseList = phrases,
            isLoading = isConversationProgress,
            onSpeakerClick = onSpeakerClick,
            onTranslateClick = onTranslateClick,
        )
        // The trailing lambda is the content of the input area, and input and dialog are also
        // passed to the container itself.
        DialogueConversationInput(input, dialog) {
            // A loading error takes priority over input: while conversationLoadingError is
            // non-null, the retry prompt replaces any task, even when an item is present.
            if (conversationLoadingError != null) {
                ConnectLostDialog.Render(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 56.dp),
                    onClick = onRetryLoadClick,
                )
            } else when (input) {
                is DialogueItem.Sentence -> TaskScreen(
                    task = input,
                    onSpeak = onWordRemoveClick,
                    onCheck = onAnswerClick,
                    onContinue = onBugReportClick,
                )
                is DialogueItem.Quiz -> TaskVariants(
                    task = input,
                    onClick = onQuizAnswerClick,
                    onBugReportClick = onBugReportClick,
                )


                is DialogueItem.RecognizeVoice -> PhraseTaskDialog(
                    input,
                    onInputVoiceTranslateClick,
                    onInputVoicePlaySoundClick,
                    onInputVoicePlaySlowSoundClick,
                    onInputVoiceClick,
                    onCantHearBalloonDismiss,
                    onInputVoiceWordClick,
                    onInputVoiceWordDismiss,
                    onBugReportClick,
                    isTranslateVisible = input.isTranslateVisible
                )

                // When there is no current item, the input area gets empty content.
                null -> {}
            }
        }
    }
}
