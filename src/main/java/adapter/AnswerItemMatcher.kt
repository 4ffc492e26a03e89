/*
 * Delegate predicate that accepts only ListItem.FooterItem, ignoring list and position.
 */
package adapter

import items.ListItem

class AnswerItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is ListItem.FooterItem
    }
}
