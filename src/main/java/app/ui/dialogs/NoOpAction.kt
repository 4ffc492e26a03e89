/*
 * Shared do-nothing function object, usable wherever a () -> Unit callback is required.
 */
package app.ui.dialogs

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
