/*
 * Adapts a no-argument callback; each invocation simply runs onClick.
 */
package app.listeners

class ClickAction(
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick.invoke()
}
