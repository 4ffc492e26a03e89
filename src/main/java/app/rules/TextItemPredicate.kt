/*
 * Accepts an item only when it is a String; the list and index are ignored.
 */
package app.rules

class TextItemPredicate : Function3<Any?, List<*>, Int, Boolean> {
    override fun invoke(item: Any?, list: List<*>, index: Int): Boolean {
        return item is String
    }
}
