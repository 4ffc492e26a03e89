/*
 * Delegate predicate that accepts only ListItem.SpacerItem, ignoring list and position.
 */
package adapter

import items.ListItem

class GrammarItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is ListItem.SpacerItem
    }
}
