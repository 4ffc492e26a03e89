/*
 * Iterates an array from index 0 upward, one element per next call.
 */
package app.support.functional

import java.util.NoSuchElementException

class ArrayIterator<T>(val array: Array<T>) : kotlin.collections.Iterator<T> {

    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment, so a failed next leaves index at array.size and hasNext
            // stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }

}
