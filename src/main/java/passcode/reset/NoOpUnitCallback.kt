/*
 * Shared no-argument callback that returns Unit and has no effect.
 */
package passcode.reset

val NoOpUnitCallback:
        () -> Unit = {}
