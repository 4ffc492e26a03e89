/*
 * Casts each emitted value to a map and forwards only its values collection to the wrapped
 * collector.
 */
package app.paywall.choose

import kotlinx.coroutines.flow.FlowCollector

class MapValuesCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        collector.emit((value as Map<*, *>).values as T)
    }
}
