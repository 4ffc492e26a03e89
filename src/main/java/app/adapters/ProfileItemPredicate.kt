/*
 * Matches ProfileItem entries to the profile delegate; list and position are ignored.
 */
package app.adapters

import app.profile.model.ProfileListItem

class ProfileItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int) =
        item is ProfileListItem.ProfileItem
}
