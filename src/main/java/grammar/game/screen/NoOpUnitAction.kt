/*
 * A singleton zero-argument callback whose invoke does nothing and returns Unit.
 */
package grammar.game.screen

object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
