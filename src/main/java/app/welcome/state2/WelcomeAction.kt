/*
 * A single action that carries a WelcomeProgressModel for a skip dialog.
 */
package app.welcome.state2

import welcome.progress.WelcomeProgressModel

sealed class WelcomeAction {
    data class SkipDialogAction(val welcomeProgress: WelcomeProgressModel) : WelcomeAction()
}
