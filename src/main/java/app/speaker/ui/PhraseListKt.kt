/*
 * Shows chat messages in a LazyColumn that is anchored to the bottom and grows upward, and a tap
 * on the list hides the keyboard and clears focus. The messages are reversed once for each new
 * list, each row is keyed by message id, and MessageItemContent draws the row and handles its
 * callbacks. On first composition each row runs PhraseListStateUpdate, which flags the row as
 * shown and stores the message count in state shared by all rows.
 */
package app.speaker.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.chatbot.ChatMessage
import app.ui.noRippleClick

@Composable
fun PhraseList(
    enabled: Boolean,
    messages: List<ChatMessage>,
    highlightedWord: String?,
    onSpeakerClick: (ChatMessage) -> Unit,
    onTranslateClick: (ChatMessage) -> Unit,
    onWordClick: (message: ChatMessage, word: String, index: Int) -> Unit,
    onWordHighlightDismiss: (ChatMessage) -> Unit,
    onSoundBarClick: (ChatMessage) -> Unit,
    modifier: Modifier = Modifier
) {
    // Reversed copy of the messages, recomputed when the list changes
    val reversedMessages = remember(messages) { messages.reversed() }

    // Holds the current number of messages
    val totalItemCount = remember { mutableStateOf(reversedMessages.size) }

    // The controller is nullable because the composition local may provide none; the safe call
    // then skips hide().
    val softwareKeyboardController: SoftwareKeyboardController? =
        androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
    // clear focus and clear keyboard
    val focusManager: FocusManager = LocalFocusManager.current
    // Hides the keyboard and clears focus
    val onDismissKeyboard : () -> Unit = {
        softwareKeyboardController?.hide()
        focusManager.clearFocus()
    }
    LazyColumn(
        modifier = modifier
            .noRippleClick {
                onDismissKeyboard()
            },
        verticalArrangement = Arrangement.Bottom, // Items start at the bottom
        reverseLayout = true // The first item is laid out at the bottom
    ) {
       // As the first item under reverseLayout, this 1 dp spacer sits at the very bottom, beneath
       // every message.
       item {
            Spacer(modifier = Modifier.padding(vertical = 1.dp))
        }
        // Index 0 is the last element of messages, so for A, B, C the rows from the bottom up are
        // spacer, C, B, A; ids must be unique keys.
        items(
            count = reversedMessages.size,
            key = { reversedMessages[it].id },
            contentType = { reversedMessages[it].let { null } }
        ) {
            // This is remembered per row, so it keeps the enabled value from when the row first
            // appeared even if enabled changes later.
            val shown = remember { mutableStateOf(enabled) }
            // Keyed on Unit, the effect runs once when a row enters composition, not on
            // recompositions.
            LaunchedEffect(Unit) {
                PhraseListStateUpdate(
                    messages = reversedMessages,
                    shown = shown,
                    itemCount = totalItemCount
                )
            }
            // The row receives enabled directly, not shown, so its playing state follows the
            // current flag.
            MessageItemContent(
                message = reversedMessages[it],
                highlightedWord = highlightedWord,
                item = enabled,
                onMessageClick = onSpeakerClick,
                onTranslateClick = onTranslateClick,
                onWordClick = onWordClick,
                onClearTextHighlight = onWordHighlightDismiss,
                onSoundBarToggle = onSoundBarClick
            )
        }
    }

}
