/*
 * Applies a selection. It stores the given id list and marks each item active exactly when that
 * item's id is in the list, which keeps items and idList consistent.
 */
package app.ui.fragments

import app.content.ContentState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SelectedIdsReducer(private val idList: List<Int>) :
    (SimpleContext<ContentState>) -> ContentState {
    override fun invoke(context: SimpleContext<ContentState>): ContentState {
        val state = context.state
        val items = state.items.map {
            it.copy(isActive = idList.contains(it.id))
        }

        return state.copy(
            items = items,
            idList = idList
        )
    }
}
