/*
 * Shared no-argument lambda that does nothing when it is called.
 */
package passcode.reset

val NoOpUnitAction:
        () -> Unit = {}
