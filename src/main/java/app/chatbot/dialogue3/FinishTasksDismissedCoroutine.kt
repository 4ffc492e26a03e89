/*
 * Opens the rewards screen with the stored dialogue result when the finish-tasks prompt is
 * dismissed.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

suspend fun SimpleSyntax<ChatBotDialogueViewState, *>.finishTasksDismissed(
    viewModel: ChatBotDialogueViewModel,
) {
    // With no result stored, no navigation happens.
    val dialogueResult = state.dialogueResult ?: return
    viewModel.rewardsScreen(dialogueResult)
}
