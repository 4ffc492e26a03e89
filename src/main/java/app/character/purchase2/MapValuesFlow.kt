/*
 * Drops the keys of each emitted map and forwards only its values downstream.
 */
package app.character.purchase2

import kotlinx.coroutines.flow.FlowCollector

class MapValuesFlow<T>(private val collector: FlowCollector<Collection<T>>) : FlowCollector<Map<*, T>> {
    override suspend fun emit(value: Map<*, T>) {
        collector.emit(value.values)
    }
}
