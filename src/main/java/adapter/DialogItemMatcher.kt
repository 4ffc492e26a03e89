/*
 * Delegate predicate that accepts only ListItem.WordSetItem, ignoring list and position.
 */
package adapter

import items.ListItem

class DialogItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is ListItem.WordSetItem
    }
}
