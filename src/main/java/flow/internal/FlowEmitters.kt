/*
 * Exposes g_2.emit as a plain three-argument function that takes the collector, the value and the
 * continuation.
 */
package flow.internal

import bb0.g_2

import kotlin.coroutines.Continuation

internal object FlowEmitters {
    @JvmField
    val emitFunction = g_2<Any?>::emit as Function3<g_2<Any?>, Any?, Continuation<Unit>, Any?>
}
