package chatbot.dialoguelist

import chatbot.dialoguelist.model.ChatBotListItemModel

/**
 * The scenario list: the scenarios, whether they are loading, and whether the learner's limit of
 * conversations is reached (then the limit sheet shows).
 */
data class ChatBotListState(
    val isLoading: Boolean = false,
    val items: List<ChatBotListItemModel> = emptyList(),
    val isLimitReached: Boolean = false,
)
