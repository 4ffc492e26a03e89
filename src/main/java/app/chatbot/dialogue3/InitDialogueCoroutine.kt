package app.chatbot.dialogue3

import audio.AudioStore
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import flows.collectRequest
import flows.requestFlow
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.util.getCacheDirectory

internal suspend fun SimpleSyntax<DialogueState, DialogueEffect>.initDialogue(viewModel: ChatBotDialogueViewModel) {
    // A failure here is swallowed so the training still loads; finishAccessibility then keeps its
    // previous value.
    runCatching {
        val finishAccessibility = viewModel.chatBotFinishButtonAccessibility()
        reduce { state.copy(finishAccessibility = finishAccessibility) }
    }

    requestFlow {
        // Prepare the recorder's media directory before requesting the training
        val activity = (viewModel.audioStore as AudioStore).activityProvider.currentActivity()
        // With no current activity the directory step is skipped and the training request still
        // runs.
        if (activity != null) {
            val mediaDirectory = c80.i.d(getCacheDirectory(activity), "chat_bot_media_recorder")
            mediaDirectory.mkdirs()
            c80.i.c(mediaDirectory)
        }
        val id = state.getDialogueId()
        viewModel.chatBotRepository.initChatBotTraining(id)
    }.onStart {
        // onStart runs before the request block, so the previous session's messages, tasks and
        // recording are cleared before loading begins.
        reduce {
            state.copy(
                sideTasks = null,
                tasks = emptyList(),
                error = null,
                isChatTypingPresent = false,
                recordedAudio = null,
                messages = emptyList(),
                phrases = null,
                isRecording = false,
                selectedHint = null,
            )
        }
    }.collectRequest(
        { isLoading -> reduce { state.copy(isInitLoading = isLoading) } },
        { error ->
            reduce { state.copy(error = error) }
            postSideEffect(DialogueEffect.ClearInput)
        },
    ) { response ->
        reduce {
            state.copy(
                title = response.title,
                description = response.description,
                sideTasks = response.sideTasks,
                tasks = viewModel.taskMapper.map(response.tasks ?: emptyList()),
                phrases = response.phrases,
            )
        }
    }
}
