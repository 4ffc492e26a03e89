/*
 * Renders one chat message, chosen by index, as a lazy-list item inside an animated toggle. It
 * then runs StoryMapEffect with the highlights, the toggle's visibility state and the shared size
 * state, restarting that effect whenever the visibility flips.
 */
package app.speaker.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.chatbot.ChatMessage
import app.dialogue.AnimatedToggle

/**
 * Implements the composable item type that takes an index, so an instance can be passed wherever a
 * lazy list expects item content.
 */
internal class MessageListItem(
    private val messages: List<ChatMessage>,
    private val entries: List<Any?>,
    private val sizeState: MutableState<Int>,
    private val channel: String,
    private val expanded: Boolean,
    private val maxLines: Int,
    private val onItemClick: (Any?) -> Unit,
    private val onItemLongClick: (Any?) -> Unit,
    private val itemContent: @Composable (Any?) -> Unit,
    private val onSpeakerClick: (Any?) -> Unit,
    private val onPlayClick: (Any?) -> Unit,
    private val highlights: List<Any?>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be valid for messages; entries only supplies a size.
        val message = messages[index]
        // Example: with entries.size 5 and sizeState 4, index 0 starts hidden, while any other
        // index, or equal sizes, starts visible.
        val firstItemHasSize = index == 0

        // The first item starts hidden when the entry list has grown past the recorded size
        val firstVisibleHasHighlight = remember(message.id) { mutableStateOf(
            !(entries.size > sizeState.value && firstItemHasSize)
        ) }

        AnimatedToggle(visible = firstVisibleHasHighlight.value) {
            MessageItemContent(
                message = message,
                channel = channel,
                expanded = expanded,
                maxLines = maxLines,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                content = itemContent,
                onSpeakerClick = onSpeakerClick,
                onPlayClick = onPlayClick
            )
        }

        LaunchedEffect(firstVisibleHasHighlight.value) {
            StoryMapEffect(
                highlights, firstVisibleHasHighlight, sizeState
            )
        }
    }
}
