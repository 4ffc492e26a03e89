/*
 * Keeps insertion order in an immutable set: for each element, hashMap stores an a_2 whose a and b
 * fields hold the previous and next element, and b_2 stands for no neighbour. add and remove build
 * a new set instead of changing this one's val fields, relinking only the touched element's
 * neighbours. Iteration starts at firstElement and follows the b links.
 */
package app.collections.persistent

import r0.f_2
import s70.i
import t0.d_2
import app.collections.persistent.a_2
import v0.b_2

internal class PersistentOrderedSet<E>(
    val firstElement: Any?,
    val lastElement: Any?,
    val hashMap: d_2<E, a_2>,
) : i<E>(), f_2<E> {
    override fun add(element: E): f_2<E> {
        // A duplicate returns this same instance, so its original position is kept.
        if (hashMap.containsKey(element)) return this
        return if (isEmpty()) {
            PersistentOrderedSet(
                firstElement = element,
                lastElement = element,
                hashMap = hashMap.h(element, a_2())
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val oldLast = lastElement as E
            // Relies on lastElement being a key whenever the set is non-empty.
            val linkedValue = hashMap[oldLast]!!
            PersistentOrderedSet(
                firstElement = this.firstElement,
                lastElement = element,
                hashMap = hashMap.h(oldLast, a_2(linkedValue.a, element))
                    .h(element, a_2(oldLast, b_2))
            )
        }
    }

    override fun contains(element: E): Boolean = hashMap.containsKey(element)

    override val size: Int
        get() = hashMap.e()

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(firstElement, hashMap)

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): f_2<E> {
        // Removing an absent element returns this unchanged.
        val linkedValue = hashMap.get(element) ?: return this
        var newMap = hashMap
        val newTrieNode = hashMap.f
        val hash = element.hashCode()
        val newNode = newTrieNode.v(hash, 0, element)
        if (newTrieNode !== newNode) {
            // The map is rebuilt only when v returns a different node: null gives d_2.h, otherwise
            // the count drops to g - 1.
            newMap = if (newNode == null) d_2.h as d_2<E, a_2> else d_2(newNode, hashMap.g - 1)
        }
        val previous = linkedValue.a
        val next = linkedValue.b
        if (previous !== b_2) {
            val oldNode = newMap[previous as E]
            val oldValue = oldNode!!
            newMap = newMap.h(previous as E, a_2(oldValue.a, next))
        }
        if (next !== b_2) {
            val oldNode = newMap[next as E]
            val oldValue = oldNode!!
            newMap = newMap.h(next as E, a_2(previous, oldValue.b))
        }
        // Removing a from [a, b, c] leaves previous as b_2, so b becomes first and b's a link
        // becomes b_2.
        val newFirstElement = if (previous === b_2) next else firstElement
        val newLastElement = if (next === b_2) previous else lastElement
        return PersistentOrderedSet(newFirstElement, newLastElement, newMap)
    }

    companion object {
        val EMPTY = PersistentOrderedSet<Any?>(b_2, b_2, d_2.h as d_2<Any?, a_2>)
    }
}
