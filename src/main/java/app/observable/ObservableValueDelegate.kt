/*
 * Holds a value for property delegation, and setValue runs the overridable beforeChange hook
 * before storing the new value.
 */
package app.observable

import kotlin.reflect.KProperty

abstract class ObservableValueDelegate<V>(
    private var value: V
) : PropertyGetter<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    open fun beforeChange(property: KProperty<*>) {}

    fun setValue(value: V, property: KProperty<*>) {
        beforeChange(property)
        this.value = value
    }
}
