/*
 * Predicate matching only String items, regardless of list or position.
 */
package app.listeners

class IsTextItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(p1: Any?, p2: List<Any>, p3: Int): Boolean {
        return p1 is String
    }
}
