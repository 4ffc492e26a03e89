/*
 * Item type check that is true only for a WordItem; the list and position are not consulted.
 */
package wordset

import wordsetitems.WordSetItem

class IsWordSetItemPredicate :
    Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(
        item: Any,
        items: List<Any>,
        position: Int
    ) = item is WordSetItem.WordItem
}
