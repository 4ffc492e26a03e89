package adapter

import o30.a_2

/**
 * A stateless singleton; it ignores whatever holder it is given.
 */
object EmptyDelegateBindingB : (a_2<*, *>) -> Unit {
    // This item needs no extra setup
    override fun invoke(adapterDelegateBinding: a_2<*, *>) {}

}
