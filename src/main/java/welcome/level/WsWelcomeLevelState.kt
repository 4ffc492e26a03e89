package welcome.level

import welcome.progress.WelcomeProgressModel

/**
 * Defaults give a blank progress and a zero maximum before anything is set.
 */
data class WsWelcomeLevelState(
    val welcomeProgress: WelcomeProgressModel = WelcomeProgressModel(),
    val periodMaxProgress: Int = 0
)
