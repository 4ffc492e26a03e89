/*
 * Returns the transformed value of the item at an index; an out-of-range index throws.
 */
package app.brilazo.ui

internal class IndexedListMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
