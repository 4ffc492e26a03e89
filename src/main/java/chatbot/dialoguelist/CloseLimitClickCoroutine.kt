package chatbot.dialoguelist

import com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel

/**
 * Hands the close action to the navigator's closeLimit.
 */
private suspend fun CloseLimitClickCoroutine(model: ChatBotDialogueListViewModel) {
    model.navigator.closeLimit()
}
