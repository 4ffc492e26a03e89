/*
 * Sealed result type whose only state here is the singleton Idle.
 */
package app.model

sealed class Outcome() {
    object Idle : Outcome()
}
