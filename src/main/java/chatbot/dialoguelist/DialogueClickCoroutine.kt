/*
 * Opens the dialogue screen for a clicked item by passing the navigator a deferred screen factory
 * built from that item.
 */
package chatbot.dialoguelist

import app.navigation.ChatBotDialogueScreenFactory
import chatbot.dialoguelist.model.ChatBotListItemModel
import com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel
import router.DeferredFactory

internal suspend fun DialogueClickCoroutine(
    model: ChatBotDialogueListViewModel,
    item: ChatBotListItemModel
) {
    model.navigator.navigateTo(DeferredFactory.create(creator = ChatBotDialogueScreenFactory(item)))
}
