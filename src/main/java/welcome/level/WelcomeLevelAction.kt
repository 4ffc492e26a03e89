/*
 * Side effects the welcome level screen sends to its fragment; there is one case.
 */
package welcome.level

import welcome.progress.WelcomeProgressModel

sealed class WelcomeLevelAction {
    data class SkipDialogAction(val welcomeProgress: WelcomeProgressModel) : WelcomeLevelAction()
}
