package flow.internal

import ab0.w_2

import bb0.g_2

/**
 * Collector that sends every emitted value to the channel.
 */
internal class SendingCollector<T>(
    private val channel: w_2<T>
) : g_2<T> {
    /**
     * Each value is handed on unchanged, one call per emission and in emission order.
     */
    override suspend fun emit(value: T) {
        channel.n(value)
    }
}
