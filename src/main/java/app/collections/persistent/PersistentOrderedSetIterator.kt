/*
 * Walks the ordered set from its first element by following each entry's b link. The map size
 * decides when the walk stops. A lookup miss throws ConcurrentModificationException, as happens
 * when an element's hash code changed after insertion.
 */
package app.collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException
import t0.d_2
import app.collections.persistent.a_2

internal class PersistentOrderedSetIterator<E>(
    firstElement: Any?,
    map: d_2<E, a_2>
) : Iterator<E> {

    private var index = 0
    private var nextElement: Any? = firstElement
    private val map: Map<E, a_2> = map

    override fun hasNext(): Boolean {
        // Stops by count, not on b_2, so exactly size elements are returned.
        return index < map.size
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val currentElement = nextElement
        index++
        val nextLinkedValue = map[currentElement] ?: throw ConcurrentModificationException(
            "Hash code of an element ($currentElement) has changed after it was added " +
                    "to the persistent set."
        )
        nextElement = nextLinkedValue.b
        @Suppress("UNCHECKED_CAST")
        return currentElement as E
    }
}
