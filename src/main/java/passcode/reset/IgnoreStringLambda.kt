/*
 * Shared lambda that accepts a string and does nothing with it.
 */
package passcode.reset

val IgnoreStringLambda:
        (String) -> Unit = {}
