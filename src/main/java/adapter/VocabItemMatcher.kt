/*
 * Delegate predicate that accepts any ResultItem, ignoring list and position.
 */
package adapter

import items.ResultItem

class VocabItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is ResultItem
    }
}
