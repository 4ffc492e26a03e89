package adapter

import items.ListItem

class WordSetItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        // Position and list are ignored; this matches ListItem.DividerItem.
        return item is ListItem.DividerItem
    }
}
