/*
 * Matches only ListItem.TargetItem entries and ignores list and position.
 */
package adapter

import items.ListItem

class TypeMatcherE : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is ListItem.TargetItem
}
