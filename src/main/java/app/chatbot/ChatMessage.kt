/*
 * Chat messages form a sealed interface, so a when over UserMessage and BotMessage needs no else
 * branch. Both share id, text and an optional SoundPlayer factory; BotMessage adds translation,
 * progress and word-translation fields.
 */
package app.chatbot

import app.dialogue.player.SoundPlayer

sealed interface ChatMessage {
    val text: String
    val id: Int
    /**
     * Lambda that yields a SoundPlayer when called; null means no player is attached.
     */
    val playerProducer: (() -> SoundPlayer)?

    data class UserMessage(
        override val id: Int,
        override val text: String,
        val isPlayerLoading: Boolean,
        override val playerProducer: (() -> SoundPlayer)?,
        val avatar: String?,
    ) : ChatMessage

    data class BotMessage(
        override val id: Int,
        override val text: String,
        val isPlayerLoading: Boolean,
        override val playerProducer: (() -> SoundPlayer)?,
        val audioUri: String?,
        val textTranslate: String?,
        val isTextTranslateProgress: Boolean,
        val isMessageProgress: Boolean,
        val wordTranslate: String?,
        val wordTranslateIndex: Int,
        val isAdvancedLevel: Boolean
    ) : ChatMessage
}
