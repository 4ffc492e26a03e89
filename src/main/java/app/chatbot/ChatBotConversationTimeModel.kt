/*
 * Holds a conversation's start and end times with its text.
 */
package app.chatbot

data class ChatBotConversationTimeModel(
    val startConversationTime: Long = 0L,
    val endConversationTime: Long = 0L,
    val text: String = ""
)
