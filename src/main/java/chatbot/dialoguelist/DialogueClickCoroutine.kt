package chatbot.dialoguelist

import app.navigation.ChatBotDialogueScreenFactory
import chatbotitems.ChatBotListItemModel
import com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel

private suspend fun DialogueClickCoroutine(
    model: ChatBotDialogueListViewModel,
    item: ChatBotListItemModel
) {
    // Opens the dialogue screen for the clicked item through the navigator.
    model.navigator.post(ChatBotDialogueScreenFactory(item))
}
