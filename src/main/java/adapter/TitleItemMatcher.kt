/*
 * Delegate predicate that accepts only ListItem.EmptyItem, ignoring list and position.
 */
package adapter

import items.ListItem

class TitleItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is ListItem.EmptyItem
    }
}
