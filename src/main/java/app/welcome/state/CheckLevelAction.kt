/*
 * Sealed actions for level checking; SkipDialogAction carries a WelcomeProgressModel.
 */
package app.welcome.state

import welcome.progress.WelcomeProgressModel

sealed class CheckLevelAction {
    data class SkipDialogAction(val welcomeProgress: WelcomeProgressModel) : CheckLevelAction()
}
