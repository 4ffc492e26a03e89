/*
 * Shared lambda constants: identity, always-true, always-null and no-op functions; only
 * truePredicate and the three-argument no-op are public.
 */
package app.util2

object FunctionConstants {
    private val identity: (Any?) -> Any? = { it }
    val truePredicate: (Any?) -> Boolean = { true }
    private val alwaysNull: (Any?) -> Any? = { null }
    private val unitFunction1: (Any?) -> Unit = { }
    private val unitFunction2: (Any?, Any?) -> Unit = { _, _ -> }
    val unitFunction3: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }
}
