package app.adapters

import app.profile.model.ProfileListItem

/**
 * Selects the create-free delegate for SpacerItem entries. The list and position are ignored.
 */
class CreateFreeItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int) =
        item is ProfileListItem.SpacerItem
}
