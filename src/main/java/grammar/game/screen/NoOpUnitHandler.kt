/*
 * A stateless singleton callback; each call simply returns Unit without side effects.
 */
package grammar.game.screen

object NoOpUnitHandler : () -> Unit {
    override fun invoke() = Unit
}
