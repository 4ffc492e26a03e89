package app.chatbot.dialogue2

import androidx.compose.foundation.ScrollState

// True once the content has been scrolled away from its start.
internal class HasItemsPredicate(private val listState: ScrollState) : () -> Boolean {
    /**
     * The value is the scroll offset in pixels, and 0 means the start.
     */
    override fun invoke(): Boolean = listState.value > 0
}
