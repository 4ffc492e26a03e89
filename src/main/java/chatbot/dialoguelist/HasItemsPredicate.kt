/*
 * Returns true once the list has scrolled past its first item, at index 0.
 */
package chatbot.dialoguelist

import androidx.compose.foundation.lazy.LazyListState

private class HasItemsPredicate(private val listState: LazyListState) : Function0<Boolean> {
        override fun invoke(): Boolean = listState.firstVisibleItemIndex > 0
    }
