package chatbot.dialoguelist

import com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel

/**
 * Closes the list: the limit sheet can't be hidden, so its close leaves the chatbot.
 */
internal suspend fun CloseLimitClickCoroutine(model: ChatBotDialogueListViewModel) {
    model.navigator.exit()
}
