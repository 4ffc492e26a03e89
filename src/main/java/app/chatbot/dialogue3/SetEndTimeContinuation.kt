/*
 * Records when the conversation ended and sets the shown text to the formatted time elapsed since
 * the stored start.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.setEndTime(
    vm: ChatBotDialogueViewModel
) {
    // The time is read once, so the stored end time and the formatted duration use the same
    // instant.
    val endTime = vm.timeService.currentTimeMillis()

    reduce {
        state.copy(
            conversationTimeState = state.conversationTimeState.run {
                val convoDurationFormatted = vm.timeFormatter.formatClock(endTime - startConversationTime)
                copy(text = convoDurationFormatted ,endConversationTime = endTime)
            }
        )
    }
}
