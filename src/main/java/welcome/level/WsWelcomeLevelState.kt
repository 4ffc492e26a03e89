package welcome.level

import welcome.progress.WelcomeProgress

/**
 * Defaults give a blank progress and a zero maximum before anything is set.
 */
data class WsWelcomeLevelState(
    val welcomeProgress: WelcomeProgress = WelcomeProgress(),
    val periodMaxProgress: Int = 0
)
