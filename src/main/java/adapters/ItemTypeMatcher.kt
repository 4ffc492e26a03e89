/*
 * Returns true only for done grammar items, ignoring list and position.
 */
package adapters

import app.model.grammar.GrammarListItem

class ItemTypeMatcher : (Any?, MutableList<GrammarListItem>, Int) -> Boolean by { item, _, _ ->
    item is GrammarListItem.DoneItem
}
