/*
 * Copies a collection's elements into an array, as Java's Collection.toArray does. One form
 * allocates an Object-typed array; the other fills the caller's array when it is large enough,
 * else one of the same component type. Both treat size only as a starting capacity and follow the
 * iterator, growing the array when more elements turn up and trimming it when fewer do.
 */
package app.support.functional

import java.lang.reflect.Array as ReflectArray
import java.util.Arrays

@PublishedApi
internal val EMPTY: Array<Any?> = arrayOfNulls<Any?>(0)

public fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    // Empty collections all share the single EMPTY array instead of allocating a new one.
    if (size == 0) return EMPTY
    val iterator = this.iterator()
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grows by about half: at i = 10 the new size is 31 ushr 1 = 15. A size no larger than
            // i means the product overflowed.
            var _newSize = (i * 3 + 1) ushr 1
            if (_newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                _newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(_newSize)
        } else {
            if (!iterator.hasNext()) return result.copyOf(i)
        }
    }
}

public fun Collection<*>.toArray(
    array: Array<Any?>?
): Array<Any?> {
    val array = array ?: throw NullPointerException()
    val size = this.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = this.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    // Don't use the array if it's not large enough.
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            var _newSize = (i * 3 + 1) ushr 1
            if (_newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                _newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, _newSize)
        } else {
            if (!iterator.hasNext()) {
                if (result === array) {
                    // A caller array longer than the element count gets null right after the last
                    // element, marking where the elements end.
                    array[i] = null
                    return array
                } else {
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
}
