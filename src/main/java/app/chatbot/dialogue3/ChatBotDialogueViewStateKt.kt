/*
 * Helpers on the dialogue view state: one clears the per-conversation fields, and one reads the
 * dialogue id.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatBotConversationTimeModel
import app.chatbot.defaultInputState

/**
 * Keeps the dialogue, profile, phase, messages, tasks and phrases. It clears the progress,
 * finished and error flags, zeroes the timer, disables input and resets input and translate text.
 */
fun ChatBotDialogueViewState.resetTransientState(): ChatBotDialogueViewState {
    return copy(
        isConversationProgress = false,
        isConversationFinished = false,
        conversationError = null,
        conversationTimeState = ChatBotConversationTimeModel(0L, 0L, ""),
        inputEnabled = false,
        inputState = inputState.defaultInputState(),
        translateState = translateState.copy(
            text = "",
            translatedText = null,
        ),
    )
}

fun ChatBotDialogueViewState.getDialogueId(): Long {
    // Gives -1 when no dialogue is set, so callers get a sentinel rather than null.
    return dialogue?.id ?: -1L
}
