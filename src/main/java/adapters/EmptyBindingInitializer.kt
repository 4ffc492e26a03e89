package adapters

import o30.a_2

/**
 * Does nothing with the holder, for places that require a binder.
 */
object EmptyBindingInitializer : (a_2<*, *>) -> Unit by {
}
