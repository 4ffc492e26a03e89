package adapter

import o30.a_2

/**
 * A stateless singleton, so every delegate using it shares one instance.
 */
object EmptyDelegateBinding : (a_2<*, *>) -> Unit {
    // This item needs no extra setup
    override fun invoke(adapterDelegateBinding: a_2<*, *>) {}

}
