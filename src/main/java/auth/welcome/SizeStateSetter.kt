/*
 * Stores a new o2.k_2, built from the incoming value's a, in state.
 */
package auth.welcome

internal class SizeStateSetter(
    private val state: p0.o1_2<o2.k_2>,
) : (o2.k_2) -> Unit {
    override fun invoke(intOffset: o2.k_2) {
        state.setValue(o2.k_2(intOffset.a))
    }
}
