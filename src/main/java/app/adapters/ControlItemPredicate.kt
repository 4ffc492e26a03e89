package app.adapters

import app.profile.model.ProfileListItem

/**
 * Selects the control delegate for DividerItem entries, the first row. The list and position are ignored.
 */
class ControlItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int) =
        item is ProfileListItem.DividerItem
}
