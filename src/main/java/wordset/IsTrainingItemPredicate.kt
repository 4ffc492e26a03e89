/*
 * Item type check that is true only for a TrainingItem; the list and position are not consulted.
 */
package wordset

import wordsetitems.WordSetItem

class IsTrainingItemPredicate :
    Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(
        item: Any,
        items: List<Any>,
        position: Int
    ) = item is WordSetItem.TrainingItem
}
