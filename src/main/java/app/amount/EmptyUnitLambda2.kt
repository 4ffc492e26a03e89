/*
 * Shared callback that does nothing when invoked.
 */
package app.amount

val EmptyUnitLambda2: () -> Unit = {}
