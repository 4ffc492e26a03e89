/*
 * Delegate predicate that accepts any PlanItem, ignoring the list and position.
 */
package adapter

import plan.PlanItem

class PlanItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is PlanItem
    }
}
