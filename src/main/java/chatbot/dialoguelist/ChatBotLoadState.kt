package chatbot.dialoguelist

/** What the list's bottom sheet shows: the load error, or the limit. */
enum class ChatBotLoadState { Error, Limit }
