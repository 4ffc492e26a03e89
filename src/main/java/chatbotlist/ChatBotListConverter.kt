package chatbotlist

import chatbot.dialoguelist.model.ChatBotListItemModel
import com.example.englishapp.feature.chatbot.data.model.response.ChatBotListTaskModel

/**
 * The backend's scenarios as list items; a scenario without an id can't be opened, so it shows as
 * not available.
 */
class ChatBotListConverter {
    fun convert(tasks: List<ChatBotListTaskModel>): List<ChatBotListItemModel> = tasks.map {
        ChatBotListItemModel(it.id ?: -1, it.title.orEmpty(), it.avatarUrl, it.backgroundUrl, it.id != null)
    }
}
