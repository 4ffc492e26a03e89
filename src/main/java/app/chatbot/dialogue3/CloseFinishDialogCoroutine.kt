/*
 * Hides the finish dialogue by setting its controller to invisible.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

private fun ChatBotDialogueViewModel.closeFinishDialogue() {
    finishDialogueController.setVisible(false)
}
