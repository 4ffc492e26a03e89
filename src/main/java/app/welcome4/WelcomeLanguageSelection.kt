/*
 * Sealed language-selection type whose only case is the Empty object.
 */
package app.welcome4

sealed class WelcomeLanguageSelection {
    object Empty : WelcomeLanguageSelection()
}
