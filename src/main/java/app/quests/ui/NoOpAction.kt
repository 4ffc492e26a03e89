/*
 * A shared click handler that does nothing when it is invoked.
 */
package app.quests.ui

internal object NoOpAction : () -> Unit {
	override fun invoke() {}
}
