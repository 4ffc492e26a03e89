/*
 * Turns the saved level name into a step from 1 to 3: A levels and UNDEFINED give 1, B levels give
 * 2 and C levels give 3.
 */
package app.welcome

import app.tier.Tier

fun progressStep(welcomeState: MotivationTextPresenter): Int {
    // Because of this cast, any other presenter type throws ClassCastException.
    val level = (welcomeState as WelcomeStateImpl)
        .welcomeRepository
        .getLevel()
        .let { levelName ->
            Tier.Parser.parse(levelName)
        }
    return when (level) {
        Tier.A1 -> 1
        Tier.A2 -> 1
        Tier.B1 -> 2
        Tier.B2 -> 2
        Tier.C1 -> 3
        Tier.C2 -> 3
        Tier.UNDEFINED -> 1
    }
}
