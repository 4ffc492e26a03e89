/*
 * Once a dialogue result exists, flags the conversation finished and starts
 * ShowFinishedTasksCoroutine as a separate intent on the view model.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.checkFinishTraining(vm: ChatBotDialogueViewModel) {
    state.dialogueResult?.result ?: return

    // The flag stops that intent from starting twice.
    if (state.isConversationFinished) return

    reduce {
        state.copy(
            isConversationFinished = true,
        )
    }

    vm.intent(transformer = ShowFinishedTasksCoroutine(vm))
}
