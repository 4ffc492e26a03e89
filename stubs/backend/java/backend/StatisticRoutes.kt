// Stand-in for the app's backend: the learner statistic of the profile tab (StatisticService), computed from State.
package backend

/**
 * The chosen profile's statistic: words learned, grammar topics finished, stars, cups and energy spent.
 * It is "formed" once the profile has finished a training; phrases and games are not played on this stand-in.
 */
fun statistic(call: Call): Any {
    val p = call.profile(visa = false)
    return mapOf(
        "formed" to (p.wordsetsFinished + p.grammarsFinished > 0),
        "learning" to mapOf("words_studied" to p.learnedWords.size, "phrases_spoken" to 0, "rules_learned" to p.grammarsFinished),
        "rewards" to mapOf("lstar_earned" to p.stars, "total_cups" to p.cups, "energy_spent" to p.energySpent),
        "competitions" to mapOf("games_played" to 0),
    )
}
