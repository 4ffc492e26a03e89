/*
 * Each call sets the held Boolean state to true; nothing here resets it.
 */
package app.brilazo.ui

import p0.o1_2

internal class FlagSetter(
    private val visibleState: o1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
