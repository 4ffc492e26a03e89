package app.welcome.state

import welcome.progress.WelcomeProgress

/**
 * Sealed, so a when over actions covers every case without an else branch.
 */
sealed class CheckLevelAction {
    data class SkipDialogAction(val welcomeProgress: WelcomeProgress) : CheckLevelAction()
}
