/*
 * Extension on Supplier that invokes it and returns the result.
 */
package app.sync

fun <T> Supplier<T>.runWith(p: m80.k_2<*>): T {
    return invoke()
}
