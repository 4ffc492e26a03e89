/*
 * Shared no-argument lambda with no effect, passed where a handler is required.
 */
package passcode.reset

val NoOpUnitSupplier:
        () -> Unit = {}
