/*
 * A shared zero-argument callback; invoking it has no effect and returns Unit.
 */
package grammar.game.screen

object NoOpUnitFunction : () -> Unit {
    override fun invoke() = Unit
}
