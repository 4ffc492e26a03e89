package welcome.level

import welcome.progress.WelcomeProgress

sealed class WelcomeLevelAction {
    /**
     * Carries the progress captured when skipping was requested.
     */
    data class SkipDialogAction(val welcomeProgress: WelcomeProgress) : WelcomeLevelAction()
}
