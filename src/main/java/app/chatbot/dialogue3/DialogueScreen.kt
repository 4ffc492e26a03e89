/*
 * Lays out the running chat: the message list fills the space above the input bar, and both read
 * one view state. Each user action becomes an Orbit intent or a direct view model call. The
 * resulting changes come back through the same state and recompose both parts. The list and the
 * bar are enabled and disabled by the same flag.
 */
package app.chatbot.dialogue3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.speaker.ui.PhraseList
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * The conversation: the messages above the chat's input bar.
 */
@Composable
internal fun DialogueScreen(viewModel: ChatBotDialogueViewModel) {
    val state by viewModel.collectAsState()
    // The learner writes or speaks while no answer is awaited and the conversation goes on.
    val inputEnabled = !state.isConversationProgress && !state.isConversationFinished
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        // weight(1f) gives the list all the height the input bar leaves, so the bar stays at the
        // bottom. A translate request runs MessageTranslateAction as its own intent.
        PhraseList(
            enabled = inputEnabled,
            messages = state.messages,
            highlightedWord = null,
            onSpeakerClick = viewModel::playMessage,
            onTranslateClick = { viewModel.intent(transformer = MessageTranslateAction(viewModel, it)) },
            onWordClick = { message, word, index -> viewModel.intent { onWordClick(viewModel, word, message, index) } },
            onWordHighlightDismiss = { viewModel.intent { WordHighlightDismissEffect(it).invoke(this) } },
            onSoundBarClick = { viewModel.intent { SoundBarClickCoroutine(viewModel, it)(this) } },
            modifier = Modifier.weight(1f).fillMaxWidth(),
        )
        // The call is fully qualified because this composable has the same name. Unqualified, the
        // name would resolve to this function in its own package. The bar's isOneUserToRecord
        // takes the state's isFinishButtonEnabled flag. A retry runs RetryConversationAction as a
        // transformer intent.
        app.chat.DialogueScreen(
            micState = state.inputState.micState,
            isEnabled = inputEnabled,
            onMicClick = viewModel::onMicClick,
            onTasksClick = { viewModel.intent { openTasksJob(viewModel) } },
            onFinishClick = { viewModel.intent { showFinishDialogue() } },
            onTranslateClick = { viewModel.intent { openTranslateJob(viewModel) } },
            text = state.inputState.text,
            onTextChange = viewModel::textChange,
            onTextDone = { viewModel.intent(transformer = OnTextDoneCoroutine(viewModel)) },
            onMaterialsClick = viewModel::openMaterials,
            micError = state.inputState.voiceError,
            onCantHearBalloonDismiss = { viewModel.intent { CantHearDismissAction()(this) } },
            connectError = state.conversationError,
            onRetryClick = { viewModel.intent(transformer = RetryConversationAction(viewModel)) },
            isOneUserToRecord = state.isFinishButtonEnabled,
        )
    }
}
