package app.speaker.ui

import androidx.compose.runtime.MutableState
import app.chatbot.ChatMessage

// Marks the item as shown and records the current number of messages
fun PhraseListStateUpdate(
    messages: List<ChatMessage>,
    shown: MutableState<Boolean>,
    itemCount: MutableState<Int>
) {
    if (shown.value == false) {
        shown.value = true
    }
    // Written on every call, so the count matches the list passed most recently.
    itemCount.value = messages.size
}
