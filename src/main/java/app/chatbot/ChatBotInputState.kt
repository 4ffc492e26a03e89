/*
 * Snapshot of chat bot input; every field has a default, so a bare constructor gives
 * MicState.Idle, empty text and no error.
 */
package app.chatbot

import app.chat.MicState

data class ChatBotInputState(
    val isUserSpeaking: Boolean = false,
    val micState: MicState = MicState.Idle,
    val text: String = "",
    val fileName: String = "",
    val voiceError: Throwable? = null,
)
