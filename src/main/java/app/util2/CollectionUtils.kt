/*
 * Collection helpers: add a value only if it is non-null, and compact an ArrayList into a list.
 */
package app.util2

object CollectionUtils {
    fun addIfNotNull(t: Any?, collection: java.util.AbstractCollection<Any?>) {
        t?.let { collection.add(it) }
    }

    fun <T> toImmutableList(arrayList: ArrayList<T>): List<T> {
        val size = arrayList.size
        return when {
            // Two or more elements returns the same ArrayList, trimmed, not a copy.
            size != 0 -> if (size != 1) {
                arrayList.apply { trimToSize() }
            } else java.util.Collections.singletonList(arrayList[0])
            else -> emptyList()
        }
    }
}
