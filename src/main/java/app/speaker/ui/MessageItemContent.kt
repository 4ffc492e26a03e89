/*
 * Renders one chat message as a full-width column. User messages become a right-aligned bubble
 * without a play icon. Bot messages become a left-aligned item with speaker, translate, word and
 * sound-bar callbacks. Each callback is wrapped so the parent gets back the message it came from,
 * and any other message type draws nothing but the trailing spacer.
 */
package app.speaker.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chatbot.ChatMessage

@Composable
fun MessageItemContent(
    message: ChatMessage,
    highlightedWord: String?,
    item: Boolean,
    onMessageClick: (ChatMessage) -> Unit,
    onTranslateClick: (ChatMessage) -> Unit,
    onWordClick: (ChatMessage, String, Int) -> Unit,
    onClearTextHighlight: (ChatMessage) -> Unit,
    onSoundBarToggle: (ChatMessage) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (message) {
            is ChatMessage.UserMessage -> {
                MessageBubble(
                    message = message,
                    onSpeakerClick = { onMessageClick(message) },
                    modifier = Modifier.align(Alignment.End),
                    showPlayIcon = false
                )
            }
            is ChatMessage.BotMessage -> {
                // isPlaying needs both the item flag and a non-null playerProducer, so item=true
                // with a null producer gives false; highlightedWord is passed in as speakerName.
                ChatMessageItem(
                    message = message,
                    speakerName = highlightedWord,
                    isPlaying = item && message.playerProducer != null,
                    onSpeakerClick = { onMessageClick(message) },
                    onTranslateClick = { onTranslateClick(message) },
                    onWordClick = { word, index ->
                        onWordClick(message, word, index)
                    },
                    onWordHighlightDismiss = { onClearTextHighlight(message) },
                    onSoundBarClick = { onSoundBarToggle(message) },
                    modifier = Modifier.align(Alignment.Start)
                )
            }
            else -> {}
        }
        // The spacer sits outside the when, so every message, including unmatched types, gets 16
        // dp of space below it.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
