/*
 * Actions for the welcome flow. The skip-dialog action carries a progress model.
 */
package welcome

import welcome.progress.WelcomeProgressModel

sealed class WelcomeAction {

	data class SkipDialogAction(
		val welcomeProgress: WelcomeProgressModel
	) : WelcomeAction()
}
