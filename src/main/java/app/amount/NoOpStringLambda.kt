/*
 * Shared string callback that ignores its argument and does nothing.
 */
package app.amount

val NoOpStringLambda: (String) -> Unit = {}
