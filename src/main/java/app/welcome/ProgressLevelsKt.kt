package app.welcome

import app.tier.Tier

/**
 * Maps the stored level to step 1–3. The cast throws unless given WelcomeStateImpl.
 */
fun progressStep(welcomeState: MotivationTextPresenter): Int {
    val level = (welcomeState as WelcomeStateImpl)
        .welcomeRepository
        .getLevel()
        .let { levelName ->
            Tier.Parser.parse(levelName)
        }
    return when (level) {
        Tier.Beginner -> 1
        Tier.AdvancedBeginner -> 1
        Tier.Competent -> 2
        Tier.Proficient -> 2
        Tier.Mastered -> 3
        Tier.Advanced -> 3
        Tier.Achieved -> 1
    }
}
