/*
 * Two singleton states, Shown and Hidden. Because the interface is sealed, a when over them can be
 * exhaustive.
 */
package grammar.game.screen

sealed interface ScreenStateOption {
    object Shown : ScreenStateOption
    object Hidden : ScreenStateOption
}
