/*
 * Adds a get-or-insert helper for concurrent maps and a filter that drops null values.
 */
package com.criteo.publisher.n0

import java.util.concurrent.ConcurrentMap

internal inline fun <K : Any, V : Any> ConcurrentMap<K, V>.getOrCompute(key: K, defaultValue: () -> V): V {
    // If another thread stored a value first, putIfAbsent returns that value and the freshly
    // computed one is discarded, so every caller gets the same instance.
    return get(key)
        ?: defaultValue.invoke().let { newValue ->
            putIfAbsent(key, newValue) ?: newValue
        }
}

@Suppress("UNCHECKED_CAST")
internal fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    return filterValues { value -> value != null } as Map<K, V>
}
