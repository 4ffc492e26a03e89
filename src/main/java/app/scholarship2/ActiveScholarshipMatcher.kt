/*
 * Accepts an item only when it is an Item.ActiveItem; the list and position are ignored.
 */
package app.scholarship2

import app.item.Item

internal class ActiveScholarshipMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int) = item is Item.ActiveItem
}
