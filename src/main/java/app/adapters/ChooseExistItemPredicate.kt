/*
 * Matches PlaceholderItem entries to the choose-existing delegate; list and position are ignored.
 */
package app.adapters

import app.profile.model.ProfileListItem

class ChooseExistItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int) =
        item is ProfileListItem.PlaceholderItem
}
