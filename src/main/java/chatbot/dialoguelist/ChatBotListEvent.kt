/*
 * Side effects the list loader posts on a failure and when the limit is reached.
 */
package chatbot.dialoguelist

sealed interface ChatBotListEvent{
    object DismissEvent : ChatBotListEvent
    object ErrorEvent : ChatBotListEvent
}
