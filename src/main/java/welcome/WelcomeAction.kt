package welcome

import welcome.progress.WelcomeProgress

sealed class WelcomeAction {

	/**
	 * The only subtype, so a when over WelcomeAction needs just this branch.
	 */
	data class SkipDialogAction(
		val welcomeProgress: WelcomeProgress
	) : WelcomeAction()
}
