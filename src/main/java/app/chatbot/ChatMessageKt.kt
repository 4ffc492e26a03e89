/*
 * Message helpers: a key built from the id, and copy-based updates returning new values.
 */
package app.chatbot

import app.dialogue.player.SoundPlayer

/**
 * Key of a message, built from its id.
 */
fun ChatMessage.chatMessageKey() = "chatbot_message_$id"

/**
 * A matching id must belong to a BotMessage, since each match is cast before transform runs; other
 * messages pass through unchanged.
 */
internal inline fun List<ChatMessage>.updateMessageById(
    id: Int,
    transform: (ChatMessage.BotMessage) -> ChatMessage
) = map { msg ->
    if (msg.id == id) transform(msg as ChatMessage.BotMessage) else msg
}

internal fun ChatMessage.withPlayerProducer(playerProducer: (() -> SoundPlayer)?): ChatMessage = when (this) {
    is ChatMessage.UserMessage -> copy(playerProducer = playerProducer)
    is ChatMessage.BotMessage -> copy(playerProducer = playerProducer)
}
