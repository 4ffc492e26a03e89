package app.adapters

import app.profile.model.ProfileListItem

/**
 * Selects the banner delegate for ScolarshipBannerItem entries. The list and position are ignored.
 */
class BannerItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int) =
        item is ProfileListItem.ScolarshipBannerItem
}
