/*
 * Extends Kotlin's Function with arity, the number of parameters the function takes.
 */
package app.support.functional

interface FunctionWithArity<out R> : Function<R> {
    val arity: Int
}
