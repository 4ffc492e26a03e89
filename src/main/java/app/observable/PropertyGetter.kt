/*
 * Declares the getValue operator that makes an implementer usable as a read-only delegate.
 */
package app.observable

import kotlin.reflect.KProperty

interface PropertyGetter<T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
