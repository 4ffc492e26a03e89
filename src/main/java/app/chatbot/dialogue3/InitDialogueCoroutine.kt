/*
 * Starts the chatbot dialogue inside an Orbit intent. It first sets whether the finish button is
 * enabled, then clears the recorder's media cache and requests the training for the state's
 * dialogue id. The request flow resets the dialogue content when it starts and mirrors loading and
 * errors into state. On success it stores the game id, level, materials, mapped tasks and phrases.
 */
package app.chatbot.dialogue3

import app.audio.AudioStore
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import flows.collectRequest
import flows.requestFlow
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.util.getCacheDirectory
import java.io.File

internal suspend fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.initDialogue(viewModel: ChatBotDialogueViewModel) {
    // If the accessibility check fails, the button flag stays as it was and the training request
    // still runs.
    runCatching {
        val finishAccessibility = viewModel.chatBotFinishButtonAccessibility()
        reduce { state.copy(isFinishButtonEnabled = finishAccessibility) }
    }

    requestFlow {
        // Prepare the recorder's media directory before requesting the training
        val activity = (viewModel.audioStore as AudioStore).activityProvider.currentActivity()
        if (activity != null) {
            val mediaDirectory = File(activity.getCacheDirectory(), "chat_bot_media_recorder")
            mediaDirectory.mkdirs()
            // Only the directory's contents are deleted and the directory itself stays; with no
            // current activity, old recordings remain.
            mediaDirectory.listFiles()?.forEach { it.deleteRecursively() }
        }
        val id = state.getDialogueId()
        viewModel.initChatBotTraining(id)
    }.onStart {
        // The previous dialogue's content is cleared before loading, so a retry shows nothing
        // stale.
        reduce {
            state.copy(
                materials = null,
                tasks = emptyList(),
                startScreenError = null,
                messages = emptyList(),
                phrases = null,
            )
        }
    }.collectRequest(
        { isLoading -> reduce { state.copy(isStartScreenProgress = isLoading) } },
        { error ->
            reduce { state.copy(startScreenError = error) }
            // The input is cleared only after the error is in state.
            postSideEffect(DialogueEffect.ClearInput)
        },
    ) { response ->
        reduce {
            state.copy(
                gameId = response.gameId,
                userLevel = response.userLevel,
                materials = response.sideTasks,
                tasks = viewModel.chatBotTasksConverter.map(response.tasks ?: emptyList()),
                phrases = response.phrases,
            )
        }
    }
}
