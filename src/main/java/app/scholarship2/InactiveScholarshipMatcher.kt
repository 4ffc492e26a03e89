package app.scholarship2

import app.item.Item

/**
 * Accepts an item only when it is an Item.InactiveItem; the list and position are ignored.
 */
internal class InactiveScholarshipMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int) = item is Item.InactiveItem
}
