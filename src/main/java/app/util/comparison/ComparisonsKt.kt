/*
 * Comparator helpers: compareBy needs at least one selector, compareValues orders null before any
 * value, and naturalOrder casts the shared singleton.
 */
package app.util.comparison

inline fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    require(selectors.isNotEmpty())
    return Comparator { a, b -> kotlin.comparisons.compareValuesBy(a, b, *selectors) }
}

@Suppress("UNCHECKED_CAST")
inline fun <T : Comparable<*>> compareValues(
    a: T?,
    b: T?
): Int {
    return when {
        // The identity check runs first, so two nulls compare as 0 before either null branch is
        // reached.
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> (a as Comparable<Any>).compareTo(b)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
